/*
 * Maps a pile's reply to a card batch query into one CardBatchQueryToPlatform record. The record
 * carries the total card count, the page number and size, the card serial list and the pile
 * serial.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.CardBatchQueryToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTCardBatchQueryUp;

import java.util.Arrays;
import java.util.List;

/**
 * @Description 进卡数据批量查询应答
 */
public class MTCardBatchQueryUpHandler implements UpHandler<MTCardBatchQueryUp> {

    @Override
    public List<BizBaseData> handle(MTCardBatchQueryUp upData) throws UpHandleException {
        CardBatchQueryToPlatform cardBatchQueryToPlatform = new CardBatchQueryToPlatform();

        cardBatchQueryToPlatform.setCardTotalNum((int)upData.getCardTotalNum());
        cardBatchQueryToPlatform.setPageNum((int)upData.getPageNum());
        cardBatchQueryToPlatform.setPageSize((int)upData.getPageSize());
        // The card serial list is passed over without being copied into a new list.
        cardBatchQueryToPlatform.setCardSnList(upData.getCardSnList());
        cardBatchQueryToPlatform.setPileId(upData.getChargingPileSn());
        // The query id becomes decimal text in bizId, the same field MTCardBatchQueryDownHandler
        // parsed it from.
        cardBatchQueryToPlatform.setBizId(String.valueOf(upData.getQueryId()));

        return Arrays.asList(cardBatchQueryToPlatform);
    }
}
