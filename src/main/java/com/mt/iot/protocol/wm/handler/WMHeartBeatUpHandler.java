/*
 * Maps an uplink WM heartbeat to one platform heartbeat record, storing the pile's own system time
 * in the record's platform system time field together with the pile serial; the returned list has
 * a fixed size.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.HeartBeatToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackHearBeat;

import java.util.Arrays;
import java.util.List;

public class WMHeartBeatUpHandler implements UpHandler<WmDataPackHearBeat> {
    @Override
    public List<BizBaseData> handle(WmDataPackHearBeat wmDataPackHearBeat) throws UpHandleException {
        String chargingPileSn = wmDataPackHearBeat.getChargingPileSn();
        HeartBeatToPlatform platform = new HeartBeatToPlatform();
        platform.setPlatformSystemTime(wmDataPackHearBeat.getPileSystemTime());
        platform.setPileId(chargingPileSn);
        return Arrays.asList(platform);
    }
}
