/*
 * Turns a pile's stop-charge response packet into one StopChargeToPlatform record for the
 * platform. The record carries the trace id as the business id, plus the pile serial, order code,
 * gun number and a result enum looked up from the state code.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.enums.StopChargeResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.StopChargeToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackStopChargeResp;

import java.util.Arrays;
import java.util.List;

/**
 * @Description 停止充电响应处理
 */
public class WMStopChargeUpHandler implements UpHandler<WmDataPackStopChargeResp> {
    @Override
    public List<BizBaseData> handle(WmDataPackStopChargeResp resp)
        throws UpHandleException {
        String chargingPileSn = resp.getChargingPileSn();
        StopChargeToPlatform stopChargeToPlatform = new StopChargeToPlatform();
        stopChargeToPlatform.setBizId(String.valueOf(resp.getTraceId()));
        stopChargeToPlatform.setPileId(chargingPileSn);
        // The raw state is widened to int and looked up in StopChargeResultEnum, which alone
        // decides what each code, including an unknown one, maps to.
        stopChargeToPlatform.setResult(
            StopChargeResultEnum.getStopChargeResultEnum((int)resp.getState()));
        stopChargeToPlatform.setOrderCode(resp.getOrderSn());
        stopChargeToPlatform.setGunCode((int)resp.getGunNum());
        return Arrays.asList(stopChargeToPlatform);
    }
}
