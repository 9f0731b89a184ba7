/*
 * Builds the billing-mode set command sent to a pile from a RateModeSetToParser. One
 * WmDataPackBillingModeSetV2_01 gets the trace ID, pile serial, rate version, and the rate list
 * and duration charge model converted by CvsUtil.
 */
package com.mt.iot.protocol.wm.handler.V2_01;

import com.mt.iot.model.down.RateModeSetToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV2_01;
import com.mt.iot.protocol.wm.model.V2_01.WmDataPackBillingModeSetV2_01;
import com.mt.iot.util.CvsUtil;

import java.util.Collections;
import java.util.List;

public class WmBillingModeSetDownHnadlerV2_01 extends ProtocolDownHandler<RateModeSetToParser> {

    public WmBillingModeSetDownHnadlerV2_01(WMProtocolV2_01 protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(RateModeSetToParser parser) throws DownHandleException {
        WmDataPackBillingModeSetV2_01 wmPack = new WmDataPackBillingModeSetV2_01();
        wmPack.setTraceId(Integer.valueOf(parser.getBizId()).shortValue());
        wmPack.setChargingPileSn(parser.getPileId());
        wmPack.setBillingVersion(parser.getRateVersion().shortValue());

        // Unlike the start-charge and card handlers, this handler gives the billing model type no
        // null default, so a null throws NullPointerException; the rate version must also be
        // present.
        wmPack.setBillingModelType(parser.getBillingModelType().byteValue());
        wmPack.setWmChargeModelDtoList(CvsUtil.cvsRateModeToP(parser.getRateList()));
        wmPack.setWmDurationChargeModelDto(CvsUtil.cvsDurationChargeModelToP(parser.getDurationChargeModelDto()));

        return Collections.singletonList(wmPack);
    }
}
