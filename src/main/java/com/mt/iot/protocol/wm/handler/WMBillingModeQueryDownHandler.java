/*
 * Builds a single WmDataPackBillingModeQuery for a platform request to read a pile's tariff,
 * carrying only the trace id and pile id.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.down.RateModeQueryToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackBillingModeQuery;

import java.util.Collections;
import java.util.List;

public class WMBillingModeQueryDownHandler extends ProtocolDownHandler<RateModeQueryToParser> {

  public WMBillingModeQueryDownHandler(WMProtocol p) {
    super(p);
  }

  @Override
  public List<BaseProtocolData> handle(RateModeQueryToParser data) throws DownHandleException {
    WmDataPackBillingModeQuery bm = new WmDataPackBillingModeQuery();
    // bizId must be numeric. It is truncated to 16 bits, so 65537 becomes 1.
    bm.setTraceId(Integer.valueOf(data.getBizId()).shortValue());
    bm.setChargingPileSn(data.getPileId());
    return Collections.singletonList(bm);
  }

}
