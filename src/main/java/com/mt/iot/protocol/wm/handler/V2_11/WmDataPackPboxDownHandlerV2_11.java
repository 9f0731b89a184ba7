/*
 * Builds the version 2.11 phase sequence setting packet sent down to a pile from a
 * PhaseSequenceSetToParser request and returns it as a one-element list.
 */
package com.mt.iot.protocol.wm.handler.V2_11;

import com.mt.iot.model.down.PhaseSequenceSetToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV2_11;
import com.mt.iot.protocol.wm.model.V2_11.WmDataPackPboxV2_11;

import java.util.Collections;
import java.util.List;

public class WmDataPackPboxDownHandlerV2_11 extends ProtocolDownHandler<PhaseSequenceSetToParser> {
    public WmDataPackPboxDownHandlerV2_11(WMProtocolV2_11 protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(PhaseSequenceSetToParser parser) throws DownHandleException {
        WmDataPackPboxV2_11 pboxV2_11 = new WmDataPackPboxV2_11();
        pboxV2_11.setChargingPileSn(parser.getPileId());
        // The bizId is read as an Integer and cut to a short, which keeps only the low 16 bits: a
        // bizId of 70000 goes out as trace id 4464.
        pboxV2_11.setTraceId(Integer.valueOf(parser.getBizId()).shortValue());
        // byteValue keeps the low 8 bits of the model number. A null model stops the call with a
        // NullPointerException.
        pboxV2_11.setPhaseSequenceModel(parser.getPhaseSequenceModel().byteValue());
        pboxV2_11.setCurrentA(parser.getCurrent());
        return Collections.singletonList(pboxV2_11);
    }
}
