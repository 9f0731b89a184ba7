/*
 * Passes a pile's wifi module SSID reply to the platform as one WifiModelSsidToPlatform record.
 * The trace id becomes a string business id, the result becomes an int, and the SSID list is
 * handed over as the packet returns it.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.WifiModelSsidToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackWifiModelSsidRespV3_00;

import java.util.Arrays;
import java.util.List;

/**
 * wifiModelSsid
 */
public class WmWifiModelSsidUpHandlerV3_00 implements UpHandler<WmDataPackWifiModelSsidRespV3_00> {

    @Override
    public List<BizBaseData> handle(WmDataPackWifiModelSsidRespV3_00 dataPack) throws UpHandleException {
        WifiModelSsidToPlatform data = new WifiModelSsidToPlatform();
        data.setPileId(dataPack.getChargingPileSn());
        data.setBizId(String.valueOf(dataPack.getTraceId()));
        data.setResult((int) dataPack.getResult());
        // The list is set straight from the packet getter, with no copying or filtering here.
        data.setSsidInfoList(dataPack.getSsidInfoList());
        return Arrays.asList(data);
    }


}
