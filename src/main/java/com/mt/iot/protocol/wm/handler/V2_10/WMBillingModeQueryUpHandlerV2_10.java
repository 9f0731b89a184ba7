/*
 * Turns a pile's reply to a billing-mode query into one platform rate-mode message. It copies the
 * trace id as the business id, the pile serial number, the result state and the billing version,
 * and converts the pile's rate list to the platform form through CvsUtil.
 */
package com.mt.iot.protocol.wm.handler.V2_10;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.RateModeQueryToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackBillingModeQueryRespV2_10;
import com.mt.iot.util.CvsUtil;

import java.util.Arrays;
import java.util.List;

public class WMBillingModeQueryUpHandlerV2_10 implements UpHandler<WmDataPackBillingModeQueryRespV2_10> {


    public WMBillingModeQueryUpHandlerV2_10() {

    }

    @Override
    public List<BizBaseData> handle(WmDataPackBillingModeQueryRespV2_10 wmDataPackBillingModeQueryRespV2_10) throws UpHandleException {
        String chargingPileSn = wmDataPackBillingModeQueryRespV2_10.getChargingPileSn();
        RateModeQueryToPlatform rateModeQueryToPlatform = new RateModeQueryToPlatform();
        rateModeQueryToPlatform.setBizId(String.valueOf(wmDataPackBillingModeQueryRespV2_10.getTraceId()));
        rateModeQueryToPlatform.setPileId(chargingPileSn);
        // State and version are widened from their packet types to int without changing their
        // values.
        rateModeQueryToPlatform.setResult((int) wmDataPackBillingModeQueryRespV2_10.getState());
        rateModeQueryToPlatform.setRateVersion((int) wmDataPackBillingModeQueryRespV2_10.getBillingVersion());
        // Conversion of each rate entry is left to CvsUtil; this handler does not inspect the
        // list.
        rateModeQueryToPlatform.setRateList(CvsUtil.cvsRateModeToB(wmDataPackBillingModeQueryRespV2_10.getList()));
        return Arrays.asList(rateModeQueryToPlatform);
    }


}
