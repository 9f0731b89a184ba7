/*
 * Builds the request asking a pile for its wifi module SSID data. Only the pile id and the
 * business id, packed into a 16-bit trace id, go into the WmDataPackWifiModelSsidV3_00.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.model.down.WifiModelSsidToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackWifiModelSsidV3_00;

import java.util.Collections;
import java.util.List;

/**
 * wifiModelSsid
 */
public class WmWifiModelSsidDownHandlerV3_00 extends ProtocolDownHandler<WifiModelSsidToParser> {

    @Override
    public List<BaseProtocolData> handle(WifiModelSsidToParser wifiModelSsidToParser) throws DownHandleException {
        WmDataPackWifiModelSsidV3_00 dataPack = new WmDataPackWifiModelSsidV3_00();
        dataPack.setChargingPileSn(wifiModelSsidToParser.getPileId());
        // shortValue keeps the low 16 bits of the parsed id, so ids above 32767 wrap: 40000
        // becomes -25536.
        dataPack.setTraceId(Integer.valueOf(wifiModelSsidToParser.getBizId()).shortValue());
        return Collections.singletonList(dataPack);
    }

    public WmWifiModelSsidDownHandlerV3_00(WMProtocolV3_00 protocol) {
        super(protocol);
    }
}
