/*
 * Builds the downlink card batch query for one pile from a platform request. The message carries a
 * query id, page number and page size, and is returned as a one-element list.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.down.CardBatchQueryToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTCardBatchQueryDown;

import java.util.Arrays;
import java.util.List;

/**
 * @Description 进卡数据批量查询
 */
public class MTCardBatchQueryDownHandler extends ProtocolDownHandler<CardBatchQueryToParser> {

    public MTCardBatchQueryDownHandler(MTProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(CardBatchQueryToParser bizData) throws DownHandleException {
        MTCardBatchQueryDown mtCardBatchQueryDown = new MTCardBatchQueryDown();
        // bizId must be decimal integer text, or parseInt throws NumberFormatException. The int is
        // then narrowed to short, so values outside -32768..32767 wrap: 70000 becomes 4464.
        mtCardBatchQueryDown.setQueryId((short) Integer.parseInt(bizData.getBizId()));
        // Page number and size keep only their low 8 bits: 300 becomes 44.
        mtCardBatchQueryDown.setPageNum(bizData.getPageNum().byteValue());
        mtCardBatchQueryDown.setPageSize(bizData.getPageSize().byteValue());
        mtCardBatchQueryDown.setChargingPileSn(bizData.getPileId());

        return Arrays.asList(mtCardBatchQueryDown);
    }
}
