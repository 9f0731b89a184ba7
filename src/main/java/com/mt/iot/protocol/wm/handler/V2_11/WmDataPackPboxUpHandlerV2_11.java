/*
 * Converts a pile's version 2.11 reply to a phase sequence setting into a
 * PhaseSequenceSetToPlatform record carrying the bizId, pile id and result code.
 */
package com.mt.iot.protocol.wm.handler.V2_11;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.PhaseSequenceSetToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V2_11.WmDataPackPboxRespV2_11;

import java.util.Arrays;
import java.util.List;

public class WmDataPackPboxUpHandlerV2_11 implements UpHandler<WmDataPackPboxRespV2_11> {
    @Override
    public List<BizBaseData> handle(WmDataPackPboxRespV2_11 message) throws UpHandleException {
        PhaseSequenceSetToPlatform toPlatform = new PhaseSequenceSetToPlatform();
        toPlatform.setBizId(String.valueOf(message.getTraceId()));
        toPlatform.setPileId(message.getChargingPileSn());
        // The result code is cast to int and passed on as is; this handler does not check whether
        // it reports success.
        toPlatform.setResult((int)message.getResult());
        return Arrays.asList(toPlatform);
    }
}
