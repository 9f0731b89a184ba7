/*
 * Data object reported up to the platform for an occupancy billing mode query, holding a state, a
 * billing version and the mode details.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import com.mt.iot.model.dto.OccupiedBillingModeDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

//占位计费模式查询
@Data
@EqualsAndHashCode(callSuper = false)
public class OccupiedBillingModeQueryToPlatform extends ToPlatformPileBaseData {

    private Integer state;

    private Integer billingVersion;

    private OccupiedBillingModeDto occupiedBillingModeDto;

    /**
     * The business type is fixed here, so callers only fill the payload fields.
     */
    public OccupiedBillingModeQueryToPlatform() {
        this.setBizType(BizTypeEnum.OCCUPIED_BILLING_MODE_QUERY);
    }
}
