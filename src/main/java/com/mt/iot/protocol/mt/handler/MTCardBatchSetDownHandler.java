/*
 * Builds the downlink command that applies a batch card operation to one pile. The message carries
 * a set id, an operation type and a list of card serials.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.down.CardBatchSetToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTCardBatchSetDown;

import java.util.Arrays;
import java.util.List;

/**
 * @Description 进卡数据批量设置
 */
public class MTCardBatchSetDownHandler extends ProtocolDownHandler<CardBatchSetToParser> {

    public MTCardBatchSetDownHandler(MTProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(CardBatchSetToParser bizData) throws DownHandleException {
        MTCardBatchSetDown mtCardBatchSetDown = new MTCardBatchSetDown();
        // bizId must parse as an int. It is narrowed to short, so out-of-range values wrap, and it
        // comes back as setId in MTCardBatchSetUpHandler.
        mtCardBatchSetDown.setSetId((short) Integer.parseInt(bizData.getBizId()));
        // Only the low 8 bits of the operation type are sent.
        mtCardBatchSetDown.setOperationType(bizData.getOperationType().byteValue());
        mtCardBatchSetDown.setCardSnList(bizData.getCardSnList());
        mtCardBatchSetDown.setChargingPileSn(bizData.getPileId());

        return Arrays.asList(mtCardBatchSetDown);
    }
}
