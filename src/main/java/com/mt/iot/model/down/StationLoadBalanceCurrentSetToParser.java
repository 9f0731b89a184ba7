/*
 * Station load-balance current setting message holding a single current value on the pile-level
 * base data.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 电站均衡电流设置
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class StationLoadBalanceCurrentSetToParser extends ToParserPileBaseData {

    /**
     * 均衡电流大小
     */
    private Double current;

    public StationLoadBalanceCurrentSetToParser() {
        // Presets the business type; the current is a boxed Double and stays null until set.
        this.setBizType(BizTypeEnum.STATION_LOAD_BALANCE_CURRENT_SET);
    }

}
