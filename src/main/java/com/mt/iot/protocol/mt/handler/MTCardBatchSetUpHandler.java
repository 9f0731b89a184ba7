/*
 * Maps a pile's reply to a batch card setting into one CardBatchSetToPlatform record. The record
 * carries the pile serial, the set id as text bizId, the card serial list and the operation type.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.CardBatchSetToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTCardBatchSetUp;

import java.util.Arrays;
import java.util.List;

/**
 * @Description 进卡数据批量设置应答
 */
public class MTCardBatchSetUpHandler implements UpHandler<MTCardBatchSetUp> {

    @Override
    public List<BizBaseData> handle(MTCardBatchSetUp upData) throws UpHandleException {
        CardBatchSetToPlatform cardBatchSetToPlatform = new CardBatchSetToPlatform();

        cardBatchSetToPlatform.setPileId(upData.getChargingPileSn());
        cardBatchSetToPlatform.setBizId(String.valueOf(upData.getSetId()));
        cardBatchSetToPlatform.setCardSnList(upData.getCardSnList());
        // The operation type in the reply is widened to int and reported exactly as the pile
        // returned it.
        cardBatchSetToPlatform.setOperationType((int) upData.getOperationType());

        return Arrays.asList(cardBatchSetToPlatform);
    }
}
