/*
 * Converts a platform card-authentication reply into the one WM protocol packet sent down to the
 * pile. It copies the trace id, result code, remaining balance, card rate identifier and converted
 * rate list; the constructor hands the WMProtocol to the base handler.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.down.CardAuthToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackOfflineCardAuthenResp;
import com.mt.iot.util.CvsUtil;

import java.util.Collections;
import java.util.List;

/**
 * 平台请求卡鉴权
 */
public class WMOfflineCardAuthenDownHandler extends ProtocolDownHandler<CardAuthToParser> {
    @Override
    public List<BaseProtocolData> handle(CardAuthToParser from) throws DownHandleException {
        WmDataPackOfflineCardAuthenResp to = new WmDataPackOfflineCardAuthenResp();
        // The business id must be decimal text, or Integer.valueOf throws NumberFormatException.
        // Only its low 16 bits are kept, so an id of 70000 becomes trace id 4464.
        to.setTraceId(Integer.valueOf(from.getBizId()).shortValue());

        // The result code and the rate identifier are each cut to one byte.
        to.setResult(from.getResult().getCode().byteValue());
        to.setCarSurplusMoney(from.getCarSurplusMoney().doubleValue());
        to.setCarBillingIdentification(from.getCardRateIdentification().byteValue());
        to.setList(CvsUtil.cvsRateModeToP(from.getRateList()));
        to.setChargingPileSn(from.getPileId());

        return Collections.singletonList(to);
    }

    public WMOfflineCardAuthenDownHandler(WMProtocol wmProtocol) {
        super(wmProtocol);
    }
}
