/*
 * Turns a pile's card-swipe authentication request into one CardAuthToPlatform record with the
 * trace id, pile serial and card serial.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.CardAuthToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackOfflineCardAuthen;

import java.util.Arrays;
import java.util.List;

/**
 * 终端检测到刷卡数据申请鉴权
 */
public class WMOfflineCardAuthenUpHandler implements UpHandler<WmDataPackOfflineCardAuthen> {
    @Override
    public List<BizBaseData> handle(WmDataPackOfflineCardAuthen from) throws UpHandleException {
        String chargingPileSn = from.getChargingPileSn();

        CardAuthToPlatform to = new CardAuthToPlatform();
        // The 16-bit trace id becomes signed decimal text, so a trace id read as -1 is sent up as
        // "-1". The down handler parses that text back to the same short.
        to.setBizId(String.valueOf(from.getTraceId()));
        to.setPileId(chargingPileSn);
        to.setCardCode(from.getCardSn());

        return Arrays.asList(to);
    }

}
