/*
 * Holds a load-balance current setting result plus the current limit, and is tagged with its
 * business type on construction.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Equality skips the inherited base fields, so only result and current count.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString(callSuper = true)
public class StationLoadBalanceCurrentSetToPlatform extends ToPlatformPileBaseData {
    /**
     * 设置结果
     */
    private Integer result;
    /**
     * 当前电流上限
     */
    private Double current;

    public StationLoadBalanceCurrentSetToPlatform(){
        setBizType(BizTypeEnum.STATION_LOAD_BALANCE_CURRENT_SET);
    }
}
