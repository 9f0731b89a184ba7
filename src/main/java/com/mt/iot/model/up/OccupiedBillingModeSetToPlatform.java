/*
 * Data object reported up to the platform after an occupancy billing mode is set, carrying the
 * enable flag, the billing version and a state.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;

//占位计费模式设置
@Data
@EqualsAndHashCode(callSuper = false)
public class OccupiedBillingModeSetToPlatform extends ToPlatformPileBaseData {

    private Integer billingEnable;

    private Integer billingVersion;

    private Integer state;

    public OccupiedBillingModeSetToPlatform() {
        this.setBizType(BizTypeEnum.OCCUPIED_BILLING_MODE_SET);
    }
}
