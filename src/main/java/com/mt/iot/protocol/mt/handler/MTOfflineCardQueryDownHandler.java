/*
 * Builds a single whitelist card query message for a pile. The request's bizId becomes the query
 * id, which the query up handler turns back into bizId when the reply arrives.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.down.CardQueryToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTWhitelistCardQueryDown;

import java.util.Collections;
import java.util.List;

/**
 * mt脱机卡查询下行处理器
 */
public class MTOfflineCardQueryDownHandler extends ProtocolDownHandler<CardQueryToParser> {

    public MTOfflineCardQueryDownHandler(MTProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(CardQueryToParser cardQueryToParser) throws DownHandleException {
        MTWhitelistCardQueryDown whitelistCardQueryDown = new MTWhitelistCardQueryDown();
        // bizId must parse as an int; the short cast keeps the low 16 bits, so 65537 becomes 1.
        whitelistCardQueryDown.setQueryId((short) Integer.parseInt(cardQueryToParser.getBizId()));
        whitelistCardQueryDown.setChargingPileSn(cardQueryToParser.getPileId());
        return Collections.singletonList(whitelistCardQueryDown);
    }

}
