/*
 * Sends a batch of running data to the platform as a list of WmRunDataToPlatformDto items under
 * business type RUN_DATA. Equality looks only at the list, and toString also prints the inherited
 * fields.
 */
package com.mt.iot.model.up;

import com.mt.iot.datapack.bean.dto.WmRunDataToPlatformDto;
import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * 运行数据
 */
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@Data
public class RunDataToPlatform extends ToPlatformPileBaseData {

    /**
     * 运行数据列表
     */
    private List<WmRunDataToPlatformDto> dataList;

    public RunDataToPlatform() {
        setBizType(BizTypeEnum.RUN_DATA);
    }
}
