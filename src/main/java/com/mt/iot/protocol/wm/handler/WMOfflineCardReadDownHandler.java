/*
 * Builds the WM packet that tells a pile to read a card. It copies the command type, timeout and
 * pile serial from the platform request into one packet.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.down.CardReadToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackOfflineCardRead;

import java.util.Collections;
import java.util.List;

/**
 * 平台下设刷卡命令
 */
public class WMOfflineCardReadDownHandler extends ProtocolDownHandler<CardReadToParser> {
    @Override
    public List<BaseProtocolData> handle(CardReadToParser from) throws DownHandleException {
        WmDataPackOfflineCardRead to = new WmDataPackOfflineCardRead();
        // The decimal business id is parsed and cut to 16 bits, so 70000 becomes 4464.
        to.setTraceId(Integer.valueOf(from.getBizId()).shortValue());
        to.setCmdType(from.getCmdType().byteValue());
        // The command type and timeout are each cut to one byte, so a timeout of 300 would be sent
        // as 44.
        to.setTimeOut(from.getTimeOut().byteValue());
        to.setChargingPileSn(from.getPileId());
        return Collections.singletonList(to);
    }

    public WMOfflineCardReadDownHandler(WMProtocol wmProtocol) {
        super(wmProtocol);
    }
}
