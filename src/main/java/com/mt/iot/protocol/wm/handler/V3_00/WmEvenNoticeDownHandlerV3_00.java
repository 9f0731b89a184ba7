/*
 * Builds the WM 3.00 reply packet that answers a pile's event notice, taking the event type code,
 * the result and the pile from the platform's request and returning it as the only packet to send.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.model.down.EvenNoticeToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackEvenNoticeRespV3_00;

import java.util.Collections;
import java.util.List;

public class WmEvenNoticeDownHandlerV3_00 extends ProtocolDownHandler<EvenNoticeToParser> {

    @Override
    public List<BaseProtocolData> handle(EvenNoticeToParser data) throws DownHandleException {

        WmDataPackEvenNoticeRespV3_00 rdata = new WmDataPackEvenNoticeRespV3_00();
        rdata.setEvenType((byte) data.getEvenType().getCode());
        rdata.setResult(data.getResult().byteValue());
        rdata.setChargingPileSn(data.getPileId());
        // bizId is parsed as an integer and cut to a short, so it must be numeric, and values
        // outside short range wrap.
        rdata.setTraceId(Integer.valueOf(data.getBizId()).shortValue());

        return Collections.singletonList(rdata);
    }

    public WmEvenNoticeDownHandlerV3_00(WMProtocolV3_00 protocol) {
        super(protocol);
    }


}
