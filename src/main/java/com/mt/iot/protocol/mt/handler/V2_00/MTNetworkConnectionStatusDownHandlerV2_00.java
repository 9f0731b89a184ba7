package com.mt.iot.protocol.mt.handler.V2_00;

import com.mt.iot.model.down.EvenNoticeToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocolV2_00;
import com.mt.iot.protocol.mt.model.V2_00.MTNetworkConnectionStatusDownV2_00;

import java.util.Collections;
import java.util.List;

public class MTNetworkConnectionStatusDownHandlerV2_00 extends ProtocolDownHandler<EvenNoticeToParser> {

    public MTNetworkConnectionStatusDownHandlerV2_00(MTProtocolV2_00 protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(EvenNoticeToParser data) throws DownHandleException {
        MTNetworkConnectionStatusDownV2_00 down = new MTNetworkConnectionStatusDownV2_00();
        // The business id must parse as a decimal integer, or NumberFormatException is thrown; the
        // cast keeps only its low 16 bits.
        down.setQueryId((short) Integer.parseInt(data.getBizId()));
        // Only the low byte of the result is sent, so 257 becomes 1.
        down.setResult(data.getResult().byteValue());
        down.setChargingPileSn(data.getPileId());
        return Collections.singletonList(down);
    }
}
