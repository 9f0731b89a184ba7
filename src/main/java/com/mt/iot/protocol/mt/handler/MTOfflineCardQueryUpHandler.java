/*
 * Turns the pile's whitelist card query reply into one platform query result. The queryId is
 * echoed as bizId, and the card count and card numbers are passed along.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.CardQueryToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTWhitelistCardQueryUp;

import java.util.Arrays;
import java.util.List;

/**
 * mt脱机卡读取卡查询上行适配器
 */
public class MTOfflineCardQueryUpHandler implements UpHandler<MTWhitelistCardQueryUp> {

    @Override
    public List<BizBaseData> handle(MTWhitelistCardQueryUp mtWhitelistCardQueryUp) throws UpHandleException {
        String pileId = mtWhitelistCardQueryUp.getChargingPileSn();

        CardQueryToPlatform cardQueryToPlatform = new CardQueryToPlatform();
        cardQueryToPlatform.setBizId(String.valueOf(mtWhitelistCardQueryUp.getQueryId()));
        cardQueryToPlatform.setPileId(pileId);
        byte queryResult = mtWhitelistCardQueryUp.getQueryResult();
        // Query result codes 0 and 1 are both reported as platform result 0; every other code
        // becomes 1.
        if(queryResult == 0 || queryResult == 1) {
            cardQueryToPlatform.setResult(0);
        } else {
            cardQueryToPlatform.setResult(1);
        }
        // The count is taken from the message's own field, not from the size of the card list
        // below, so the two can differ.
        cardQueryToPlatform.setWhitelistCardNum((int)mtWhitelistCardQueryUp.getWhitelistCardNum());
        cardQueryToPlatform.setCardCodeList(Arrays.asList(mtWhitelistCardQueryUp.getCardSn()));
        return Arrays.asList(cardQueryToPlatform);
    }
}
