/*
 * Turns a pile's reply to a billing-mode query into a single RateModeQueryToPlatform for the
 * platform. It copies the trace ID, pile serial, result state and rate version, and converts the
 * rate list and duration charge model through CvsUtil.
 */
package com.mt.iot.protocol.wm.handler.V2_01;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.RateModeQueryToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V2_01.WmDataPackBillingModeQueryRespV2_01;
import com.mt.iot.util.CvsUtil;

import java.util.Arrays;
import java.util.List;

public class WMBillingModeQueryUpHandlerV2_01 implements UpHandler<WmDataPackBillingModeQueryRespV2_01> {
    @Override
    public List<BizBaseData> handle(WmDataPackBillingModeQueryRespV2_01 wmPack) throws UpHandleException {
        String pileSn = wmPack.getChargingPileSn();
        RateModeQueryToPlatform toPlatform = new RateModeQueryToPlatform();
        // The numeric trace ID becomes the string biz ID, the reverse of the down handlers, which
        // parse the biz ID into a short trace ID.
        toPlatform.setBizId(String.valueOf(wmPack.getTraceId()));
        toPlatform.setPileId(pileSn);
        toPlatform.setResult((int)wmPack.getState());
        toPlatform.setRateVersion((int)wmPack.getBillingVersion());

        toPlatform.setBillingModelType((int) wmPack.getBillingModelType());
        toPlatform.setRateList(CvsUtil.cvsRateModeToB(wmPack.getWmChargeModelDtoList()));
        toPlatform.setDurationChargeModelDto(CvsUtil.cvsDurationChargeModelToB(wmPack.getWmDurationChargeModelDto()));

        return Arrays.asList(toPlatform);
    }
}
