/*
 * Real-time data message for a gun, holding a list of run-data DTOs on top of the gun-level base
 * data.
 */
package com.mt.iot.model.down;

import com.mt.iot.datapack.bean.dto.WmRunDataToParserDto;
import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserGunBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * 实时数据
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class RunDataToParser extends ToParserGunBaseData {

    /**
     * 实时数据
     */
    private List<WmRunDataToParserDto> dataList;

    public RunDataToParser() {
        // Presets the business type to run data; the data list stays null until a setter fills it.
        this.setBizType(BizTypeEnum.RUN_DATA);
    }

}
