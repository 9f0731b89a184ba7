/*
 * Maps a pile's MT heartbeat onto one platform heartbeat carrying the same serial number and pile
 * id, with no state or cache involved.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.HeartBeatToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTHearBeatUp;

import java.util.Arrays;
import java.util.List;

public class MTHeartBeatUpHandler implements UpHandler<MTHearBeatUp> {

    @Override
    public List<BizBaseData> handle(MTHearBeatUp up) throws UpHandleException {
        String pileId = up.getChargingPileSn();
        HeartBeatToPlatform heartBeatToPlatform = new HeartBeatToPlatform();
        heartBeatToPlatform.setHearBeatSerialNumber(up.getHearBeatSerialNumber());
        heartBeatToPlatform.setPileId(pileId);
        // Arrays.asList gives a fixed-size list, so callers cannot add to it.
        return Arrays.asList(heartBeatToPlatform);
    }


}
