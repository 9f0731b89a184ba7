/*
 * Declares no fields; the constructor sets the JOIN_NETWORK_TYPE business type, and all other
 * content comes from the inherited pile fields.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.ToString;

@ToString(callSuper = true)
@Data
public class JoinNetworkTypeToParser extends ToParserPileBaseData {
    public JoinNetworkTypeToParser(){
        setBizType(BizTypeEnum.JOIN_NETWORK_TYPE);
    }
}
