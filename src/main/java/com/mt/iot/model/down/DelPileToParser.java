/*
 * Pile deletion message that, unlike the other classes here, extends the business-data base and
 * sets a message type instead of a business type.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.DownBaseBusinessMsgEnum;
import com.mt.iot.model.base.ToParserBaseBusinessData;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 删除桩
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class   DelPileToParser extends ToParserBaseBusinessData {

    public DelPileToParser(){
        setMsgType(DownBaseBusinessMsgEnum.DEL_PILE_OFFLINE);
    }
}
