/*
 * Turns a platform alarm acknowledgement into one WmDataPackAlarmResp addressed to the pile by its
 * id.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.down.PileAlarmToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackAlarmResp;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WMAlarmDownHandler extends ProtocolDownHandler<PileAlarmToParser> {

  private static final Logger log = LoggerFactory.getLogger(WMAlarmDownHandler.class);

  public WMAlarmDownHandler(WMProtocol p) {
    super(p);
  }

  @Override
  public List<BaseProtocolData> handle(PileAlarmToParser data) throws DownHandleException {
    WmDataPackAlarmResp res = new WmDataPackAlarmResp();
    // bizId must parse as an int or NumberFormatException is thrown. shortValue keeps only the low
    // 16 bits, so 70000 becomes 4464.
    res.setTraceId(Integer.valueOf(data.getBizId()).shortValue());
    // byteValue keeps only the low 8 bits of the status, and a null status throws.
    res.setState(data.getStatus().byteValue());
    res.setChargingPileSn(data.getPileId());
    return Collections.singletonList(res);
  }

}
