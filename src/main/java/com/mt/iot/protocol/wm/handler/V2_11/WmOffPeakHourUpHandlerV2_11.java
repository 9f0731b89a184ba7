/*
 * Turns a pile's reply to an off-peak hour setting into an OffPeakHourToPlatform record. It then
 * attaches the request cached by WmOffPeakHourDownHandlerV2_11, looked up by the pile serial and
 * the trace id as a decimal string.
 */
package com.mt.iot.protocol.wm.handler.V2_11;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.OffPeakHourToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V2_11.WmOffPeakHourSetRespV2_11;
import com.mt.iot.service.cache.CacheUtil;

import java.util.Arrays;
import java.util.List;

public class WmOffPeakHourUpHandlerV2_11 implements UpHandler<WmOffPeakHourSetRespV2_11> {

    /**
     * Cache the down handler wrote the outgoing request into.
     */
    private CacheUtil cacheUtil;

    public WmOffPeakHourUpHandlerV2_11(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(WmOffPeakHourSetRespV2_11 message) throws UpHandleException {
        OffPeakHourToPlatform offPeakHourToPlatform = new OffPeakHourToPlatform();
        offPeakHourToPlatform.setBizId(String.valueOf(message.getTraceId()));
        offPeakHourToPlatform.setPileId(message.getChargingPileSn());
        offPeakHourToPlatform.setGunCode((int) message.getGunNum());
        offPeakHourToPlatform.setResult((int) message.getResult());
        // Whatever CacheUtil returns for this pile and trace id is attached as is; no check for a
        // missing entry is made here.
        offPeakHourToPlatform.setOffPeakHourToParser(cacheUtil.getOffPeakHour(message.getChargingPileSn(),
                String.valueOf(message.getTraceId())));
        return Arrays.asList(offPeakHourToPlatform);

    }
}
