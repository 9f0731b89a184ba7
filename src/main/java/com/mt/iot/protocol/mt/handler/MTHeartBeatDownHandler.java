/*
 * Translates a platform heartbeat into a single MT heartbeat frame by copying the serial number
 * and pile id; the protocol instance is handed to the base handler.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.down.HeartBeatToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTPlatformHearBeatDown;

import java.util.Collections;
import java.util.List;

public class MTHeartBeatDownHandler extends ProtocolDownHandler<HeartBeatToParser> {


    @Override
    public List<BaseProtocolData> handle(HeartBeatToParser down) throws DownHandleException {
        // Always yields exactly one frame, and the singleton list returned cannot be modified.
        MTPlatformHearBeatDown mtPlatformHearBeatDown = new MTPlatformHearBeatDown();
        mtPlatformHearBeatDown.setPlatformHearBeatSerialNumber(down.getHearBeatSerialNumber());
        mtPlatformHearBeatDown.setChargingPileSn(down.getPileId());
        return Collections.singletonList(mtPlatformHearBeatDown);
    }


    public MTHeartBeatDownHandler(MTProtocol mtProtocol) {
        super(mtProtocol);
    }
}
