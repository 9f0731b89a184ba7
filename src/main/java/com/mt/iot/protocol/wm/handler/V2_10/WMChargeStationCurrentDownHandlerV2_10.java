/*
 * Builds one station load-balance current packet for a pile from a platform request, copying the
 * current value, the pile serial number and the trace id.
 */
package com.mt.iot.protocol.wm.handler.V2_10;

import com.mt.iot.model.down.StationLoadBalanceCurrentSetToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV2_10;
import com.mt.iot.protocol.wm.model.V2_10.WMDataPackChargeStationCurrentV2_10;

import java.util.Collections;
import java.util.List;

public class WMChargeStationCurrentDownHandlerV2_10 extends ProtocolDownHandler<StationLoadBalanceCurrentSetToParser> {

    public WMChargeStationCurrentDownHandlerV2_10(WMProtocolV2_10 wmProtocolV2_10) {
        super(wmProtocolV2_10);
    }


    @Override
    public List<BaseProtocolData> handle(StationLoadBalanceCurrentSetToParser bean) throws DownHandleException {
        WMDataPackChargeStationCurrentV2_10 wmDataPackChargeStationCurrentV2_10 = new WMDataPackChargeStationCurrentV2_10();
        // The current is passed through unchanged, with no range check here.
        wmDataPackChargeStationCurrentV2_10.setValue(bean.getCurrent());
        wmDataPackChargeStationCurrentV2_10.setChargingPileSn(bean.getPileId());
        // The business id must parse as an integer, or NumberFormatException is thrown; only its
        // low 16 bits are kept, so "65537" becomes 1.
        wmDataPackChargeStationCurrentV2_10.setTraceId(Integer.valueOf(bean.getBizId()).shortValue());
        return Collections.singletonList(wmDataPackChargeStationCurrentV2_10);
    }
}
