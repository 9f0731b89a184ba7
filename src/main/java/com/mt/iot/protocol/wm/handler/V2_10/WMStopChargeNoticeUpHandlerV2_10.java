/*
 * Maps the pile's WM V2_10 stop-charge notice onto a StopChargeNoticeToPlatform, copying the trace
 * id, pile SN, order number and gun number and translating the stop cause.
 */
package com.mt.iot.protocol.wm.handler.V2_10;

import com.mt.iot.enums.BeginSignEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.StopChargeNoticeToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackStopChargeNoticeV2_10;
import com.mt.iot.util.CvsUtil;

import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

/**
 * 停止充电通知
 *
 */
@Slf4j
public class WMStopChargeNoticeUpHandlerV2_10 implements UpHandler<WmDataPackStopChargeNoticeV2_10> {

    public WMStopChargeNoticeUpHandlerV2_10() {
    }

    @Override
    public List<BizBaseData> handle(WmDataPackStopChargeNoticeV2_10 data) throws UpHandleException {
        String pileId = data.getChargingPileSn();

        StopChargeNoticeToPlatform stopChargeNoticeToPlatform = new StopChargeNoticeToPlatform();
        stopChargeNoticeToPlatform.setBizId(String.valueOf(data.getTraceId()));

        stopChargeNoticeToPlatform.setPileId(pileId);
        stopChargeNoticeToPlatform.setOrderCode(data.getOrderSn());
        // The raw cause is widened to int and passed with BeginSignEnum.WM's code to
        // CvsUtil.cvsStopCause; the platform receives that method's result, not the pile's own
        // number.
        stopChargeNoticeToPlatform.setStopReason(CvsUtil.cvsStopCause((int) data.getStopCause(), BeginSignEnum.WM.getCode()));
        stopChargeNoticeToPlatform.setGunCode((int) data.getGunNum());
        // The list always holds exactly one element.
        return Arrays.asList(stopChargeNoticeToPlatform);
    }
}
