/*
 * Holds a login result code; it extends the base business type and sets the LOGIN message type
 * rather than a business type.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.DownBaseBusinessMsgEnum;
import com.mt.iot.model.base.ToParserBaseBusinessData;
import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class LoginToParser extends ToParserBaseBusinessData {
    private Integer result;

    public LoginToParser(){
        setMsgType(DownBaseBusinessMsgEnum.LOGIN);
    }
}
