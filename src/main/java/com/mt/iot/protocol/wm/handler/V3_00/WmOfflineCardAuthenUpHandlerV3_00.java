/*
 * Turns a pile's offline card authentication request into one CardAuthToPlatform record. The
 * record carries biz id, pile id, gun code and card serial.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.CardAuthToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackOfflineCardAuthenV3_00;

import java.util.Arrays;
import java.util.List;

/**
* 描 述: 离线卡鉴权
*/
public class WmOfflineCardAuthenUpHandlerV3_00 implements UpHandler<WmDataPackOfflineCardAuthenV3_00> {

    @Override
    public List<BizBaseData> handle(WmDataPackOfflineCardAuthenV3_00 wmDataPackOfflineCardAuthenV3_00) throws UpHandleException {
        String pid = wmDataPackOfflineCardAuthenV3_00.getChargingPileSn();
        //转换
        CardAuthToPlatform cardAuthToPlatform = new CardAuthToPlatform();
        // The trace id becomes the decimal-string biz id, e.g. 5 gives "5".
        cardAuthToPlatform.setBizId(String.valueOf(wmDataPackOfflineCardAuthenV3_00.getTraceId()));
        cardAuthToPlatform.setPileId(pid);
        // The gun number is widened to int with no mapping.
        cardAuthToPlatform.setGunCode((int) wmDataPackOfflineCardAuthenV3_00.getGunNum());
        // The packet's card serial fills the platform's card code field.
        cardAuthToPlatform.setCardCode(wmDataPackOfflineCardAuthenV3_00.getCardSn());
        return Arrays.asList(cardAuthToPlatform);
    }
}
