/*
 * Maps a LocalRootOperationToParser onto the downlink local root operation packet, setting only
 * pile serial, trace id and operation type. It returns the packet as a one-element list, and the
 * constructor hands the protocol to ProtocolDownHandler.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.model.down.LocalRootOperationToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackLocalRootOperationV3_00;

import java.util.Arrays;
import java.util.List;

/**
* 描 述: 下行
*/
public class WmLocalRootOperationDownHandlerV3_00 extends ProtocolDownHandler<LocalRootOperationToParser> {
    @Override
    public List<BaseProtocolData> handle(LocalRootOperationToParser localRootOperationToParser) throws DownHandleException {
        WmDataPackLocalRootOperationV3_00 wmDataPackLocalRootOperationV3_00 = new WmDataPackLocalRootOperationV3_00();
        wmDataPackLocalRootOperationV3_00.setChargingPileSn(localRootOperationToParser.getPileId());
        // bizId must be a decimal int string, else NumberFormatException; only the low 16 bits
        // survive shortValue, so "70000" is sent as 4464.
        wmDataPackLocalRootOperationV3_00.setTraceId(Integer.valueOf(localRootOperationToParser.getBizId()).shortValue());
        // The operation type is cut to its low byte; a null operation type throws
        // NullPointerException.
        wmDataPackLocalRootOperationV3_00.setOperationType(localRootOperationToParser.getOperationType().byteValue());
        return Arrays.asList(wmDataPackLocalRootOperationV3_00);
    }

    public WmLocalRootOperationDownHandlerV3_00(WMProtocolV3_00 wmProtocolV3_00) {
        super(wmProtocolV3_00);
    }
}
