/*
 * Answers an uploaded charge order with one WmDataPackChargeOrderResp that echoes the order number
 * in both text and byte form.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.down.PileOrderToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackChargeOrderResp;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public class WMChargeOrderDownHandler extends ProtocolDownHandler<PileOrderToParser> {


  public WMChargeOrderDownHandler(WMProtocol p) {
    super(p);
  }

  @Override
  public List<BaseProtocolData> handle(PileOrderToParser data) throws DownHandleException {
    WmDataPackChargeOrderResp resp = new WmDataPackChargeOrderResp();
    // bizId must parse as an int; only its low 16 bits are kept.
    resp.setTraceId(Integer.valueOf(data.getBizId()).shortValue());
    resp.setOrderSn(data.getOrderCode());
    // Boxed Byte[] becomes byte[]. A null array stays null, but a null element inside the array
    // throws.
    resp.setOrderSnByte(ArrayUtils.toPrimitive(data.getOrderSnByte()));
    // The response state is always 0x00 here, whatever the order contents are.
    resp.setState((byte) 0x00);
    resp.setChargingPileSn(data.getPileId());
    return Collections.singletonList(resp);
  }
}
