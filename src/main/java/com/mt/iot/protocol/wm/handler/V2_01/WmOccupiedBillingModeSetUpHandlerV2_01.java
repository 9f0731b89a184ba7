/*
 * Turns a pile's reply to an occupancy billing-mode set command into one
 * OccupiedBillingModeSetToPlatform. It carries the trace ID as the biz ID string, the pile serial,
 * the enable flag and billing version the pile reports, and its result state.
 */
package com.mt.iot.protocol.wm.handler.V2_01;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.OccupiedBillingModeSetToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V2_01.WmDataPackOccupiedBillingModeSetRespV2_01;

import java.util.Arrays;
import java.util.List;

public class WmOccupiedBillingModeSetUpHandlerV2_01 implements UpHandler<WmDataPackOccupiedBillingModeSetRespV2_01> {

    @Override
    public List<BizBaseData> handle(WmDataPackOccupiedBillingModeSetRespV2_01 wmPack) throws UpHandleException {
        OccupiedBillingModeSetToPlatform toPlatform = new OccupiedBillingModeSetToPlatform();
        toPlatform.setBizId(String.valueOf(wmPack.getTraceId()));
        toPlatform.setPileId(wmPack.getChargingPileSn());
        // Each numeric pack field is cast to int before it is set.
        toPlatform.setBillingEnable((int)wmPack.getBillingEnable());
        toPlatform.setBillingVersion((int)wmPack.getBillingVersion());
        toPlatform.setState((int)wmPack.getState());
        return Arrays.asList(toPlatform);
    }
}
