/*
 * Builds the offline card authentication reply sent down to a pile from a CardAuthToParser. One
 * WmDataPackOfflineCardAuthenRespV2_01 gets the trace ID, result code, card balance, card rate
 * flag, pile serial and the billing model converted by CvsUtil.
 */
package com.mt.iot.protocol.wm.handler.V2_01;

import com.mt.iot.model.down.CardAuthToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV2_01;
import com.mt.iot.protocol.wm.model.V2_01.WmDataPackOfflineCardAuthenRespV2_01;
import com.mt.iot.util.CvsUtil;

import java.util.Collections;
import java.util.List;

public class WMOfflineCardAuthenDownHandlerV2_01 extends ProtocolDownHandler<CardAuthToParser> {

    public WMOfflineCardAuthenDownHandlerV2_01(WMProtocolV2_01 protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(CardAuthToParser parser) throws DownHandleException {
        WmDataPackOfflineCardAuthenRespV2_01 wmPack = new WmDataPackOfflineCardAuthenRespV2_01();

        // The biz ID must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException; values beyond the short range wrap, e.g. 40000 becomes -25536.
        wmPack.setTraceId(Integer.valueOf(parser.getBizId()).shortValue());
        wmPack.setResult(parser.getResult().getCode().byteValue());

        wmPack.setCarSurplusMoney(parser.getCarSurplusMoney().doubleValue());
        wmPack.setCarBillingIdentification(parser.getCardRateIdentification().byteValue());
        wmPack.setChargingPileSn(parser.getPileId());

        // A missing billing model type is sent as 0 rather than failing on a null call.
        wmPack.setBillingModelType(parser.getBillingModelType() == null ? 0 : parser.getBillingModelType().byteValue());
        wmPack.setWmChargeModelDtoList(CvsUtil.cvsRateModeToP(parser.getRateList()));
        wmPack.setWmDurationChargeModelDto(CvsUtil.cvsDurationChargeModelToP(parser.getDurationChargeModelDto()));

        return Collections.singletonList(wmPack);
    }
}
