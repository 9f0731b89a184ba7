/*
 * Builds one WM heartbeat response packet from a platform heartbeat message, carrying the platform
 * system time and the pile serial back to the pile.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.down.HeartBeatToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackHearBeatResp;

import java.util.Collections;
import java.util.List;

public class WMHeartBeatDownHandler extends ProtocolDownHandler<HeartBeatToParser> {

    public WMHeartBeatDownHandler(WMProtocol dtuProtocol) {
        super(dtuProtocol);
    }

    @Override
    public List<BaseProtocolData> handle(HeartBeatToParser heartBeatToParser) throws DownHandleException {
        WmDataPackHearBeatResp wmDataPackHearBeatResp = new WmDataPackHearBeatResp();
        // The time is passed through unchanged, so its unit and epoch are whatever the platform
        // message uses.
        wmDataPackHearBeatResp.setPlatformSystemTime(heartBeatToParser.getPlatformSystemTime());
        wmDataPackHearBeatResp.setChargingPileSn(heartBeatToParser.getPileId());
        return Collections.singletonList(wmDataPackHearBeatResp);
    }
}
