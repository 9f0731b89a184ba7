/*
 * Builds the downlink query that asks a pile for its IoT card network-join type. The platform's
 * business id is parsed and sent as the query id. The pile echoes this id, which lets
 * MTJoinNetworkTypeUpHandler match its answer to the query.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.down.JoinNetworkTypeToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTJoinNetworkTypeDown;

import java.util.Collections;
import java.util.List;

/**
 * 物联网卡入网类型查询/响应，下行处理
 */
public class MTJoinNetworkTypeDownHandler extends ProtocolDownHandler<JoinNetworkTypeToParser> {

    public MTJoinNetworkTypeDownHandler(MTProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(JoinNetworkTypeToParser data) throws DownHandleException {
        MTJoinNetworkTypeDown down = new MTJoinNetworkTypeDown();
        // A non-numeric business id throws NumberFormatException; the cast keeps the low 16 bits,
        // so 70000 is sent as 4464.
        int biz = Integer.parseInt(data.getBizId());
        down.setQueryId((short) biz);
        down.setChargingPileSn(data.getPileId());
        return Collections.singletonList(down);

    }
}
