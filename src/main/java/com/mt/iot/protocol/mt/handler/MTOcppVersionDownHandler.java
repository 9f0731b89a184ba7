/*
 * Builds the downlink query asking a pile for its OCPP version. The platform's numeric business id
 * is sent as a 16-bit query id. MTOcppVersionUpHandler returns this id as the business id so the
 * answer can be matched to the query.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.down.OcppVersionToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTOcppVersionDown;

import java.util.Collections;
import java.util.List;

/**
 * 平台下发OCPP版本指令，下行处理
 */
public class MTOcppVersionDownHandler extends ProtocolDownHandler<OcppVersionToParser> {

    public MTOcppVersionDownHandler(MTProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(OcppVersionToParser data) throws DownHandleException {
        MTOcppVersionDown down = new MTOcppVersionDown();
        // Non-numeric ids throw NumberFormatException; larger values keep only their low 16 bits,
        // for example 65537 is sent as 1.
        int bizId = Integer.parseInt(data.getBizId());
        down.setQueryId((short) bizId);
        down.setChargingPileSn(data.getPileId());
        return Collections.singletonList(down);

    }
}
