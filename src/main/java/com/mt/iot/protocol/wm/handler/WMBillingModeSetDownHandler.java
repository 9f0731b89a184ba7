/*
 * Builds one WmDataPackBillingModeSet that pushes a platform tariff to a pile, converting the rate
 * list through CvsUtil.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.down.RateModeSetToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackBillingModeSet;
import com.mt.iot.util.CvsUtil;

import java.util.Collections;
import java.util.List;

public class WMBillingModeSetDownHandler extends ProtocolDownHandler<RateModeSetToParser> {

  public WMBillingModeSetDownHandler(WMProtocol p) {
    super(p);
  }

  @Override
  public List<BaseProtocolData> handle(RateModeSetToParser data) throws DownHandleException {
    WmDataPackBillingModeSet bm = new WmDataPackBillingModeSet();
    // bizId must be numeric. It is truncated to 16 bits, so 70000 becomes 4464.
    bm.setTraceId(Integer.valueOf(data.getBizId()).shortValue());
    // Rate version is cut to 16 bits, and a null rate version throws before any packet is built.
    bm.setBillingVersion(data.getRateVersion().shortValue());
    bm.setList(CvsUtil.cvsRateModeToP(data.getRateList()));
    bm.setChargingPileSn(data.getPileId());
    return Collections.singletonList(bm);
  }

}
