/*
 * Builds the downlink offline card read packet from a CardReadToParser. It copies trace id,
 * command type, timeout and pile serial, and returns the packet as a one-element list. The
 * constructor passes the protocol to ProtocolDownHandler.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.model.down.CardReadToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackOfflineCardReadV3_00;

import java.util.Collections;
import java.util.List;

/**
* 描 述: 读取离线卡指令
*/
public class WmOfflineCardReadDownHandlerV3_00 extends ProtocolDownHandler<CardReadToParser> {
    @Override
    public List<BaseProtocolData> handle(CardReadToParser cardReadToParser) throws DownHandleException {
        WmDataPackOfflineCardReadV3_00 wmDataPackOfflineCardReadV3_00 = new WmDataPackOfflineCardReadV3_00();
        // bizId must parse as a decimal int; shortValue keeps 16 bits, so "70000" becomes 4464.
        wmDataPackOfflineCardReadV3_00.setTraceId(Integer.valueOf(cardReadToParser.getBizId()).shortValue());
        // The command type and the timeout on the next line are cut to their low byte, so a
        // timeout of 300 is sent as 44; either being null throws NullPointerException.
        wmDataPackOfflineCardReadV3_00.setCmdType(cardReadToParser.getCmdType().byteValue());
        wmDataPackOfflineCardReadV3_00.setTimeOut(cardReadToParser.getTimeOut().byteValue());
        wmDataPackOfflineCardReadV3_00.setChargingPileSn(cardReadToParser.getPileId());
        return Collections.singletonList(wmDataPackOfflineCardReadV3_00);
    }

    public WmOfflineCardReadDownHandlerV3_00(WMProtocolV3_00 wmProtocolV3_00) {
        super(wmProtocolV3_00);
    }
}
