/*
 * Builds the downlink local networking station setting packet from a LocalStationConfigToParser.
 * It copies pile serial, trace id, operation type and the serial list, and returns the packet as a
 * one-element list. The constructor passes the protocol to ProtocolDownHandler.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.model.down.LocalStationConfigToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackLocalStationConfigV3_00;

import java.util.Arrays;
import java.util.List;

/**
* 描 述: 本地组网站设置指令
*/
public class WmLocalStationConfigDownHandlerV3_00 extends ProtocolDownHandler<LocalStationConfigToParser> {
    @Override
    public List<BaseProtocolData> handle(LocalStationConfigToParser localStationConfigToParser) throws DownHandleException {
        WmDataPackLocalStationConfigV3_00 wmDataPackLocalStationConfigV3_00 = new WmDataPackLocalStationConfigV3_00();
        wmDataPackLocalStationConfigV3_00.setChargingPileSn(localStationConfigToParser.getPileId());
        // Non-numeric bizId throws NumberFormatException, and values beyond the short range wrap,
        // e.g. "70000" becomes 4464.
        wmDataPackLocalStationConfigV3_00.setTraceId(Integer.valueOf(localStationConfigToParser.getBizId()).shortValue());
        // Truncated to the low byte; a null operation type throws NullPointerException.
        wmDataPackLocalStationConfigV3_00.setOperationType(localStationConfigToParser.getOperationType().byteValue());
        // The serial list is handed over as is, with no check or conversion of its entries.
        wmDataPackLocalStationConfigV3_00.setSns(localStationConfigToParser.getSns());
        return Arrays.asList(wmDataPackLocalStationConfigV3_00);
    }

    public WmLocalStationConfigDownHandlerV3_00(WMProtocolV3_00 wmProtocolV3_00) {
        super(wmProtocolV3_00);
    }
}
