/*
 * Declares no fields of its own: the constructor sets the OCPP_VERSION business type, and toString
 * shows only inherited fields.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.ToString;

@ToString(callSuper = true)
@Data
public class OcppVersionToParser extends ToParserPileBaseData {
    public OcppVersionToParser(){
        setBizType(BizTypeEnum.OCPP_VERSION);
    }
}
