/*
 * Groups a billing enable value, a billing version and an occupied billing mode object under the
 * preset OCCUPIED_BILLING_MODE_SET business type.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import com.mt.iot.model.dto.OccupiedBillingModeDto;
import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class OccupiedBillingModeSetToParser extends ToParserPileBaseData {
    private Integer billingEnable;
    private Integer billingVersion;
    /**
     * The constructor leaves this nested object null; it holds a value only after a setter
     * supplies one.
     */
    private OccupiedBillingModeDto occupiedBillingModeDto;

    public OccupiedBillingModeSetToParser(){
        setBizType(BizTypeEnum.OCCUPIED_BILLING_MODE_SET);
    }
}
