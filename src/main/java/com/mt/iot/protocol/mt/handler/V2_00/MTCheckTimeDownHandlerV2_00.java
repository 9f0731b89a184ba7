package com.mt.iot.protocol.mt.handler.V2_00;

import com.mt.iot.model.down.CheckTimeToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocolV2_00;
import com.mt.iot.protocol.mt.model.V2_00.MTCheckTimeDownV2_00;

import java.util.Collections;
import java.util.List;

public class MTCheckTimeDownHandlerV2_00 extends ProtocolDownHandler<CheckTimeToParser> {

    public MTCheckTimeDownHandlerV2_00(MTProtocolV2_00 protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(CheckTimeToParser data) throws DownHandleException {
        MTCheckTimeDownV2_00 down = new MTCheckTimeDownV2_00();
        // The business id must be decimal text, or parseInt throws NumberFormatException; the
        // short cast keeps only the low 16 bits, so 70000 becomes 4464.
        down.setCheckTimeId((short) Integer.parseInt(data.getBizId()));
        down.setPileTime(data.getPileTime());
        down.setChargingPileSn(data.getPileId());
        return Collections.singletonList(down);
    }

}
