/*
 * Carries one file URL string under the OCPP_UPGRADE business type set by the constructor;
 * toString includes inherited fields too.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.ToString;

@ToString(callSuper = true)
@Data
public class OcppUpgradeToParser extends ToParserPileBaseData {

    private String fileUrl;

    public OcppUpgradeToParser(){
        setBizType(BizTypeEnum.OCPP_UPGRADE);
    }
}
