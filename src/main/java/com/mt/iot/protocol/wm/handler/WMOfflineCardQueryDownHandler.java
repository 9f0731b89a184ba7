/*
 * Builds the WM whitelist-card query packet for a pile. It carries only the pile serial and the
 * trace id taken from the business id.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.down.CardQueryToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackOfflineCardQuery;

import java.util.Collections;
import java.util.List;

/**
 * 平台查询白名单卡
 */
public class WMOfflineCardQueryDownHandler extends ProtocolDownHandler<CardQueryToParser> {
    @Override
    public List<BaseProtocolData> handle(CardQueryToParser from) throws DownHandleException {
        WmDataPackOfflineCardQuery to = new WmDataPackOfflineCardQuery();

        // Integer.valueOf rejects non-decimal ids with NumberFormatException. Values outside the
        // short range wrap, so 65537 becomes 1.
        to.setTraceId(Integer.valueOf(from.getBizId()).shortValue());

        to.setChargingPileSn(from.getPileId());
        return Collections.singletonList(to);
    }

    public WMOfflineCardQueryDownHandler(WMProtocol wmProtocol) {
        super(wmProtocol);
    }
}
