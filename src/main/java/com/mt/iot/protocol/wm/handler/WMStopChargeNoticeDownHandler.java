/*
 * Builds the reply sent down to a pile after it reports that charging stopped, carrying the trace
 * id, gun and order and adding the platform's result.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.down.StopChargeNoticeToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackStopChargeNoticeResp;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WMStopChargeNoticeDownHandler extends ProtocolDownHandler<StopChargeNoticeToParser> {
    private static final Logger log = LoggerFactory.getLogger(WMStopChargeNoticeDownHandler.class);

    @Override
    public List<BaseProtocolData> handle(StopChargeNoticeToParser stop) throws DownHandleException {
        WmDataPackStopChargeNoticeResp pack = new WmDataPackStopChargeNoticeResp();
        // The trace id comes from bizId parsed as decimal and narrowed to short, and non-numeric
        // text throws NumberFormatException before the pack is returned.
        pack.setTraceId(Integer.valueOf(stop.getBizId()).shortValue());
        // The result is narrowed to a byte, e.g. 256 would be sent as 0.
        pack.setState(stop.getResult().byteValue());
        pack.setChargingPileSn(stop.getPileId());
        pack.setGunNum(stop.getGunCode().byteValue());
        pack.setOrderSn(stop.getOrderCode());
        return Collections.singletonList(pack);
    }

    public WMStopChargeNoticeDownHandler(WMProtocol protocol) {
        super(protocol);
    }
}
