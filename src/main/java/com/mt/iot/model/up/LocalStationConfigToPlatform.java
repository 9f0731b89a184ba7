/*
 * Pile-level message pairing an operation type with a list of local station config detail entries,
 * tagged with the local-station-config business type.
 */
package com.mt.iot.model.up;

import com.mt.iot.datapack.bean.dto.WmLocalStationConfigDetailBeanDto;
import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

@EqualsAndHashCode(callSuper = false)
@ToString
@Data
public class LocalStationConfigToPlatform extends ToPlatformPileBaseData {

    /** 操作类型 */
    private Integer operationType;

    /** data内容 */
    private List<WmLocalStationConfigDetailBeanDto> dataList;

    public LocalStationConfigToPlatform() {
        setBizType(BizTypeEnum.LOCAL_STATION_CONFIG);
    }
}
