/*
 * Builds the stop-charge command for a pile from a platform stop request. It carries only the
 * order code and pile id, in one MTStopChargeDown.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.down.StopChargeToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTStopChargeDown;

import java.util.Collections;
import java.util.List;

/**
 * 停止充电请求 下行处理类
 */
public class MTStopChargeDownHandler extends ProtocolDownHandler<StopChargeToParser> {

    public MTStopChargeDownHandler(MTProtocol protocol) {
        // The protocol goes to the ProtocolDownHandler base; handle itself never reads it.
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(StopChargeToParser stopChargeToParser) throws DownHandleException {
        MTStopChargeDown mtStopCharge = new MTStopChargeDown();
        mtStopCharge.setOrderSn(stopChargeToParser.getOrderCode());
        mtStopCharge.setChargingPileSn(stopChargeToParser.getPileId());
        // singletonList returns an immutable one-element list, so downstream code cannot append
        // further frames to it.
        return Collections.singletonList(mtStopCharge);
    }
}
