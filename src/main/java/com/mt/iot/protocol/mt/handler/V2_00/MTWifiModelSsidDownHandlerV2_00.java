package com.mt.iot.protocol.mt.handler.V2_00;

import com.mt.iot.model.down.WifiModelSsidToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocolV2_00;
import com.mt.iot.protocol.mt.model.V2_00.MTWifiModelSsidDownV2_00;

import java.util.Collections;
import java.util.List;

public class MTWifiModelSsidDownHandlerV2_00 extends ProtocolDownHandler<WifiModelSsidToParser> {

    public MTWifiModelSsidDownHandlerV2_00(MTProtocolV2_00 protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(WifiModelSsidToParser data) throws DownHandleException {
        MTWifiModelSsidDownV2_00 down = new MTWifiModelSsidDownV2_00();
        // The business id must be decimal text, or parseInt throws; the short cast keeps only its
        // low 16 bits.
        down.setQueryId((short) Integer.parseInt(data.getBizId()));
        // The request carries only a query id and the pile serial.
        down.setChargingPileSn(data.getPileId());
        return Collections.singletonList(down);
    }
}
