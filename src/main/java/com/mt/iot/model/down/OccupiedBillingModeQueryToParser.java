/*
 * Declares no fields; the constructor presets OCCUPIED_BILLING_MODE_QUERY, and toString prints
 * only declared fields, so its output lists none.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class OccupiedBillingModeQueryToParser extends ToParserPileBaseData {
    public OccupiedBillingModeQueryToParser(){
        setBizType(BizTypeEnum.OCCUPIED_BILLING_MODE_QUERY);
    }
}
