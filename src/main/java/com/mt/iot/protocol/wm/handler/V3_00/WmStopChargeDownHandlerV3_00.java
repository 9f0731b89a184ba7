/*
 * Builds the stop-charge command for a pile from a platform request. It packs the business id as a
 * 16-bit trace id, plus the pile id and gun number, into one WmDataPackStopChargeV3_00.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.model.down.StopChargeToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackStopChargeV3_00;

import java.util.Collections;
import java.util.List;

/**
 * 停止充电
 */
public class WmStopChargeDownHandlerV3_00 extends ProtocolDownHandler<StopChargeToParser> {
    @Override
    public List<BaseProtocolData> handle(StopChargeToParser stopChargeToParser) throws DownHandleException {
        WmDataPackStopChargeV3_00 dataPack = new WmDataPackStopChargeV3_00();
        // A non-numeric business id throws NumberFormatException, and ids outside the short range
        // wrap to their low 16 bits.
        dataPack.setTraceId(Integer.valueOf(stopChargeToParser.getBizId()).shortValue());
        dataPack.setChargingPileSn(stopChargeToParser.getPileId());
        // byteValue keeps only the low 8 bits: gun 3 stays 3, while 200 becomes -56. A null gun
        // code throws NullPointerException.
        dataPack.setGunNum(stopChargeToParser.getGunCode().byteValue());
        return Collections.singletonList(dataPack);
    }

    public WmStopChargeDownHandlerV3_00(WMProtocolV3_00 protocol) {
        super(protocol);
    }
}
