/*
 * Turns a pile's reply to a station load-balance current setting into one platform message. The
 * message holds the trace id as the business id, the result, the reported current and the pile
 * serial number.
 */
package com.mt.iot.protocol.wm.handler.V2_10;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.StationLoadBalanceCurrentSetToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V2_10.WMDataPackChargeStationCurrentRespV2_10;

import java.util.Arrays;
import java.util.List;

public class WMChargeStationCurrentUpHandlerV2_10 implements UpHandler<WMDataPackChargeStationCurrentRespV2_10> {

    public WMChargeStationCurrentUpHandlerV2_10() {

    }

    @Override
    public List<BizBaseData> handle(WMDataPackChargeStationCurrentRespV2_10 bean) throws UpHandleException {
        String pileSn = bean.getChargingPileSn();
        StationLoadBalanceCurrentSetToPlatform stationLoadBalanceCurrentSetToPlatform = new StationLoadBalanceCurrentSetToPlatform();
        stationLoadBalanceCurrentSetToPlatform.setBizId(String.valueOf(bean.getTraceId()));
        // The result is widened to int unchanged, and its value is not interpreted here.
        stationLoadBalanceCurrentSetToPlatform.setResult(((int) bean.getResult()));
        // The current the pile reports is passed on as is, so the platform can compare it with
        // what it requested.
        stationLoadBalanceCurrentSetToPlatform.setCurrent(bean.getCurrentA());
        stationLoadBalanceCurrentSetToPlatform.setPileId(pileSn);
        return Arrays.asList(stationLoadBalanceCurrentSetToPlatform);
    }
}
