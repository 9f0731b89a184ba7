package com.mt.iot.protocol.mt.handler.V2_00;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.WifiModelSsidToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.V2_00.MTWifiModelSsidUpV2_00;

import java.util.Arrays;
import java.util.List;

/**
 * Maps a pile's Wi-Fi SSID query result to the platform model.
 */
public class MTWifiModelSsidUpHandlerV2_00 implements UpHandler<MTWifiModelSsidUpV2_00> {

    @Override
    public List<BizBaseData> handle(MTWifiModelSsidUpV2_00 up) throws UpHandleException {
        WifiModelSsidToPlatform data = new WifiModelSsidToPlatform();
        data.setPileId(up.getChargingPileSn());
        // The query id becomes decimal text, the same form the matching down handler parses.
        data.setBizId(String.valueOf(up.getQueryId()));
        data.setResult((int) up.getResult());
        data.setSsidInfoList(up.getSsidInfoList());
        return Arrays.asList(data);
    }

}
