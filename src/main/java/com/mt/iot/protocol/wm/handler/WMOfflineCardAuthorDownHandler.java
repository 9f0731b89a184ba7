/*
 * Builds the one WM whitelist-card authorization packet for a pile from the platform's card-set
 * request. It copies the trace id, operation type, card serial and pile serial.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.down.CardSetToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackOfflineCardAuthor;

import java.util.Collections;
import java.util.List;

/**
 * 平台请求白名单卡授权
 */
public class WMOfflineCardAuthorDownHandler extends ProtocolDownHandler<CardSetToParser> {

    @Override
    public List<BaseProtocolData> handle(CardSetToParser from) throws DownHandleException {
        WmDataPackOfflineCardAuthor to = new WmDataPackOfflineCardAuthor();

        // Only the low 16 bits of the parsed decimal id are kept. The reply handler turns the
        // trace id back into text as the bizId.
        to.setTraceId(Integer.valueOf(from.getBizId()).shortValue());

        // byteValue keeps the low 8 bits of the operation type, so 256 would be sent as 0.
        to.setOperationType(from.getOperationType().byteValue());
        to.setCardSn(from.getCardCode());
        to.setChargingPileSn(from.getPileId());
        return Collections.singletonList(to);
    }

    public WMOfflineCardAuthorDownHandler(WMProtocol wmProtocol) {
        super(wmProtocol);
    }
}
