/*
 * Builds the downlink offline card setting packet from a CardSetToParser. It copies trace id,
 * operation type, card code and pile serial, and returns the packet as a one-element list. The
 * constructor passes the protocol to ProtocolDownHandler.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.model.down.CardSetToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackOfflineCardAuthorV3_00;

import java.util.Collections;
import java.util.List;

/**
* 描 述: 离线卡设置指令
*/
public class WmOfflineCardAuthorDownHandlerV3_00 extends ProtocolDownHandler<CardSetToParser> {
    @Override
    public List<BaseProtocolData> handle(CardSetToParser cardSetToParser) throws DownHandleException {
        //转换
        WmDataPackOfflineCardAuthorV3_00 wmDataPackOfflineCardAuthorV3Dot00 = new WmDataPackOfflineCardAuthorV3_00();
        // bizId must be a decimal int string; shortValue keeps the low 16 bits, so "70000" is sent
        // as 4464.
        wmDataPackOfflineCardAuthorV3Dot00.setTraceId(Integer.valueOf(cardSetToParser.getBizId()).shortValue());
        // The operation type is truncated to a byte; a null operation type throws
        // NullPointerException.
        wmDataPackOfflineCardAuthorV3Dot00.setOperationType(cardSetToParser.getOperationType().byteValue());
        // The platform's card code fills the packet's card serial field.
        wmDataPackOfflineCardAuthorV3Dot00.setCardSn(cardSetToParser.getCardCode());
        wmDataPackOfflineCardAuthorV3Dot00.setChargingPileSn(cardSetToParser.getPileId());
        return Collections.singletonList(wmDataPackOfflineCardAuthorV3Dot00);
    }

    public WmOfflineCardAuthorDownHandlerV3_00(WMProtocolV3_00 wmProtocolV3_00) {
        super(wmProtocolV3_00);
    }
}
