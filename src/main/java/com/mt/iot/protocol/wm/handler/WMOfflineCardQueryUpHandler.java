/*
 * Converts a pile's whitelist-card query reply into one CardQueryToPlatform record that holds the
 * query state, the reported card count and the card serial list.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.CardQueryToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackOfflineCardQueryResp;

import java.util.Arrays;
import java.util.List;

/**
 * 平台查询白名单卡回复
 */
public class WMOfflineCardQueryUpHandler implements UpHandler<WmDataPackOfflineCardQueryResp> {
    @Override
    public List<BizBaseData> handle(WmDataPackOfflineCardQueryResp from) throws UpHandleException {
        String chargingPileSn = from.getChargingPileSn();

        CardQueryToPlatform to = new CardQueryToPlatform();
        to.setBizId(String.valueOf(from.getTraceId()));
        to.setPileId(chargingPileSn);
        // State and count are widened from their packet fields. The count is copied as reported
        // and is not checked against the size of the card list.
        to.setResult((int) from.getState());
        to.setWhitelistCardNum((int) from.getNum());
        to.setCardCodeList(from.getCardSns());

        return Arrays.asList(to);
    }

}
