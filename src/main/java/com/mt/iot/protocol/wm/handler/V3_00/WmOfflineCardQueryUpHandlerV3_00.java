/*
 * Turns a pile's reply to an offline card query into one CardQueryToPlatform record. It copies biz
 * id, pile id, the state as the result, the whitelist card count and the card serial list.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.CardQueryToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackOfflineCardQueryRespV3_00;

import java.util.Arrays;
import java.util.List;

/**
* 描 述: 离线卡查询结果返回
*/
public class WmOfflineCardQueryUpHandlerV3_00 implements UpHandler<WmDataPackOfflineCardQueryRespV3_00> {

    @Override
    public List<BizBaseData> handle(WmDataPackOfflineCardQueryRespV3_00 wmDataPackCardQueryRespV3Dot00) throws UpHandleException {
        String pid = wmDataPackCardQueryRespV3Dot00.getChargingPileSn();
        CardQueryToPlatform cardQueryToPlatform = new CardQueryToPlatform();
        cardQueryToPlatform.setBizId(String.valueOf(wmDataPackCardQueryRespV3Dot00.getTraceId()));
        cardQueryToPlatform.setPileId(pid);
        // The packet's state is passed through as the result, only widened to int.
        cardQueryToPlatform.setResult((int) wmDataPackCardQueryRespV3Dot00.getState());
        // The count is copied from its own field; this handler does not compare it with the size
        // of the serial list on the next line.
        cardQueryToPlatform.setWhitelistCardNum((int) wmDataPackCardQueryRespV3Dot00.getNum());
        // The card serial list is handed over as is.
        cardQueryToPlatform.setCardCodeList(wmDataPackCardQueryRespV3Dot00.getCardSns());
        return Arrays.asList(cardQueryToPlatform);
    }
}
