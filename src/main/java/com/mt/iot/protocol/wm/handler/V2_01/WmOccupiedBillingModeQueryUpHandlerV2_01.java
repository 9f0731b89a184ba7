/*
 * Turns a pile's reply to an occupancy billing-mode query into one
 * OccupiedBillingModeQueryToPlatform. It copies the trace ID as the biz ID string, the pile
 * serial, state and billing version, and converts the occupancy billing model through CvsUtil.
 */
package com.mt.iot.protocol.wm.handler.V2_01;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.OccupiedBillingModeQueryToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V2_01.WmDataPackOccupiedBillingModeQueryRespV2_01;
import com.mt.iot.util.CvsUtil;

import java.util.Arrays;
import java.util.List;

public class WmOccupiedBillingModeQueryUpHandlerV2_01 implements UpHandler<WmDataPackOccupiedBillingModeQueryRespV2_01> {

    @Override
    public List<BizBaseData> handle(WmDataPackOccupiedBillingModeQueryRespV2_01 wmPack) throws UpHandleException {
        OccupiedBillingModeQueryToPlatform toPlatform = new OccupiedBillingModeQueryToPlatform();
        // The trace ID is turned back into the string biz ID that the matching down handler parsed
        // it from.
        toPlatform.setBizId(String.valueOf(wmPack.getTraceId()));
        toPlatform.setPileId(wmPack.getChargingPileSn());
        toPlatform.setState((int)wmPack.getState());
        toPlatform.setBillingVersion((int)wmPack.getBillingVersion());
        toPlatform.setOccupiedBillingModeDto(CvsUtil.cvsOccupiedBillingModeToB(wmPack.getWmOccupiedBillingModeDto()));
        return Arrays.asList(toPlatform);
    }
}
