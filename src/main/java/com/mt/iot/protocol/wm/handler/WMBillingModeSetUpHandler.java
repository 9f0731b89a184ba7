/*
 * Converts a pile's WM billing-mode set reply into one RateModeSetToPlatform record.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.enums.RateModeSetResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.RateModeSetToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackBillingModeSetResp;

import java.util.Arrays;
import java.util.List;

public class WMBillingModeSetUpHandler implements UpHandler<WmDataPackBillingModeSetResp> {
  @Override
  public List<BizBaseData> handle(WmDataPackBillingModeSetResp data) throws UpHandleException {
    String pileCode = data.getChargingPileSn();
    RateModeSetToPlatform sendToPlatform = new RateModeSetToPlatform();
    sendToPlatform.setBizId(String.valueOf(data.getTraceId()));
    sendToPlatform.setPileId(pileCode);
    // Billing version widens to int with its sign kept.
    sendToPlatform.setRateVersion((int) data.getBillingVersion());
    // The raw state byte, widened to int, selects the RateModeSetResultEnum. Which value comes
    // back for an unknown state depends on that enum's lookup method.
    sendToPlatform.setResult(RateModeSetResultEnum.getRateModeSetResultEnum((int) data.getState()));
    return Arrays.asList(sendToPlatform);
  }

}
