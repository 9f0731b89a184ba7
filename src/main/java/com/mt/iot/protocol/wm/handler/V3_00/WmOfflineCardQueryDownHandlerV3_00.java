/*
 * Builds the downlink offline card query packet from a CardQueryToParser, setting only trace id
 * and pile serial, and returns it as a one-element list. The constructor passes the protocol to
 * ProtocolDownHandler.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.model.down.CardQueryToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackOfflineCardQueryV3_00;

import java.util.Collections;
import java.util.List;

/**
* 描 述: 离线卡查询指令
*/
public class WmOfflineCardQueryDownHandlerV3_00 extends ProtocolDownHandler<CardQueryToParser> {
    @Override
    public List<BaseProtocolData> handle(CardQueryToParser cardQueryToParser) throws DownHandleException {
        // Held as BaseProtocolData because only fields of that base type are set here.
        BaseProtocolData baseProtocolData = new WmDataPackOfflineCardQueryV3_00();
        // A non-numeric bizId throws NumberFormatException; "70000" wraps to 4464.
        baseProtocolData.setTraceId(Integer.valueOf(cardQueryToParser.getBizId()).shortValue());
        baseProtocolData.setChargingPileSn(cardQueryToParser.getPileId());
        return Collections.singletonList(baseProtocolData);
    }

    public WmOfflineCardQueryDownHandlerV3_00(WMProtocolV3_00 wmProtocolV3_00) {
        super(wmProtocolV3_00);
    }
}
