/*
 * Builds the downlink request asking one pile for its CT-sampled current. It carries only a query
 * id and the pile serial.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.down.CtCurrentToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTCtCurrentDown;

import java.util.Collections;
import java.util.List;

/**
 * @Description CT采样电流获取
 */
public class MTCtCurrentDownHandler extends ProtocolDownHandler<CtCurrentToParser> {

    public MTCtCurrentDownHandler(MTProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(CtCurrentToParser bizData) throws DownHandleException {
        MTCtCurrentDown mtCtCurrentDown = new MTCtCurrentDown();
        // bizId must parse as an int and is then narrowed to short. MTCtCurrentUpHandler turns the
        // returned query id back into text.
        mtCtCurrentDown.setQueryId((short) Integer.parseInt(bizData.getBizId()));
        mtCtCurrentDown.setChargingPileSn(bizData.getPileId());

        return Collections.singletonList(mtCtCurrentDown);
    }
}
