/*
 * Builds one phase sequence set message for a pile from the requested mode and current. bizId
 * becomes the set id, which the set up handler echoes back as bizId.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.down.PhaseSequenceSetToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTPhaseSequenceSetDown;

import java.util.Arrays;
import java.util.List;

/**
 * mt相序设置下行处理器
 */
public class MTPhaseSequenceSetDownHandler extends ProtocolDownHandler<PhaseSequenceSetToParser> {
    public MTPhaseSequenceSetDownHandler(MTProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(PhaseSequenceSetToParser phaseSequenceSetToParser) throws DownHandleException {
        MTPhaseSequenceSetDown sequenceSetDown = new MTPhaseSequenceSetDown();
        sequenceSetDown.setChargingPileSn(phaseSequenceSetToParser.getPileId());
        // bizId must parse as an int, and the short cast keeps only its low 16 bits.
        sequenceSetDown.setSetId((short) Integer.parseInt(phaseSequenceSetToParser.getBizId()));
        // byteValue keeps only the low 8 bits of the mode; a null mode throws
        // NullPointerException.
        sequenceSetDown.setPhaseSequenceModel(phaseSequenceSetToParser.getPhaseSequenceModel().byteValue());
        // The current is passed through as-is, with no unit conversion.
        sequenceSetDown.setCurrentA(phaseSequenceSetToParser.getCurrent());
        return Arrays.asList(sequenceSetDown);
    }
}
