/*
 * Maps the pile's phase sequence set reply to one platform record. The setId is returned as bizId
 * and the result code is passed on as an int without remapping.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.PhaseSequenceSetToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTPhaseSequenceSetUp;

import java.util.Arrays;
import java.util.List;

/**
 * mt相序设置上行适配器
 */
public class MTPhaseSequenceSetUpHandler implements UpHandler<MTPhaseSequenceSetUp> {
    @Override
    public List<BizBaseData> handle(MTPhaseSequenceSetUp mtPhaseSequenceSetUp) throws UpHandleException {
        PhaseSequenceSetToPlatform platform = new PhaseSequenceSetToPlatform();
        platform.setResult((int) mtPhaseSequenceSetUp.getResult());
        platform.setPileId(mtPhaseSequenceSetUp.getChargingPileSn());
        platform.setBizId(String.valueOf(mtPhaseSequenceSetUp.getSetId()));
        return Arrays.asList(platform);
    }
}
