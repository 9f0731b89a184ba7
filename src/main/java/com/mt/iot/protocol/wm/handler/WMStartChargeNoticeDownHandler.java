/*
 * Builds the reply the platform sends down to a pile after the pile reports that charging started,
 * returning the platform's result code, gun number and order number under the trace id parsed from
 * bizId.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.down.StartChargeNoticeToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackStartChargeNoticeResp;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WMStartChargeNoticeDownHandler extends ProtocolDownHandler<StartChargeNoticeToParser> {
    private static final Logger log = LoggerFactory.getLogger(WMStartChargeNoticeDownHandler.class);

    @Override
    public List<BaseProtocolData> handle(StartChargeNoticeToParser startNotice) throws DownHandleException {
        WmDataPackStartChargeNoticeResp pack = new WmDataPackStartChargeNoticeResp();
        // bizId is parsed as decimal text and narrowed to short, so values outside -32768..32767
        // wrap, and non-numeric text throws NumberFormatException.
        pack.setTraceId(Integer.valueOf(startNotice.getBizId()).shortValue());
        pack.setChargingPileSn(startNotice.getPileId());
        // The result is narrowed to a byte, so only its low 8 bits reach the pile.
        pack.setState(startNotice.getResult().byteValue());
        pack.setGunNum(startNotice.getGunCode().byteValue());
        pack.setOrderSn(startNotice.getOrderCode());
        return Collections.singletonList(pack);
    }

    public WMStartChargeNoticeDownHandler(WMProtocol protocol) {
        super(protocol);
    }
}
