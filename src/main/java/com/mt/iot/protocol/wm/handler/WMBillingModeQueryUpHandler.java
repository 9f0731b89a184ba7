/*
 * Converts a pile's WM billing-mode query reply into one RateModeQueryToPlatform that holds the
 * result state, the tariff version and the rate list.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.RateModeQueryToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackBillingModeQueryResp;
import com.mt.iot.util.CvsUtil;

import java.util.Arrays;
import java.util.List;

public class WMBillingModeQueryUpHandler implements UpHandler<WmDataPackBillingModeQueryResp> {
  @Override
  public List<BizBaseData> handle(WmDataPackBillingModeQueryResp data) throws UpHandleException {
    String pileCode = data.getChargingPileSn();
    RateModeQueryToPlatform sendToPlatform = new RateModeQueryToPlatform();
    sendToPlatform.setBizId(String.valueOf(data.getTraceId()));
    sendToPlatform.setPileId(pileCode);
    // State and billing version widen to int with sign extension, so a byte of -1 becomes -1, not
    // 255.
    sendToPlatform.setResult((int) data.getState());
    sendToPlatform.setRateVersion((int) data.getBillingVersion());
    // CvsUtil turns the WM time-period list into the platform's rate list format.
    sendToPlatform.setRateList(CvsUtil.cvsRateModeToB(data.getList()));
    return Arrays.asList(sendToPlatform);
  }

}
