/*
 * Builds the stop-charge command sent to a pile from the platform's stop request, naming the
 * session by gun number and order number.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.down.StopChargeToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackStopCharge;

import java.util.Collections;
import java.util.List;

public class WMStopChargeDownHandler extends ProtocolDownHandler<StopChargeToParser> {

    @Override
    public List<BaseProtocolData> handle(StopChargeToParser stop) throws DownHandleException {
        WmDataPackStopCharge pack = new WmDataPackStopCharge();
        // bizId must parse as a decimal integer, otherwise Integer.valueOf throws
        // NumberFormatException, and the result is narrowed to short for the trace id.
        pack.setTraceId(Integer.valueOf(stop.getBizId()).shortValue());
        pack.setChargingPileSn(stop.getPileId());
        pack.setGunNum(stop.getGunCode().byteValue());
        pack.setOrderSn(stop.getOrderCode());
        return Collections.singletonList(pack);
    }

    public WMStopChargeDownHandler(WMProtocol protocol) {
        super(protocol);
    }
}
