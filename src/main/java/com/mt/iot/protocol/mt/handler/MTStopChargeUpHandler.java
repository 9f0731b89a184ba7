/*
 * Reports a pile's answer to a stop-charge command as one StopChargeToPlatform. It holds the pile
 * serial, the default gun code, the order serial and an ACCEPT or FAIL result.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.command.ConstantData;
import com.mt.iot.enums.StopChargeResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.StopChargeToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTStopChargeUp;

import java.util.Arrays;
import java.util.List;

/**
 * 停止充电响应 上行处理类
 */
public class MTStopChargeUpHandler implements UpHandler<MTStopChargeUp> {

    @Override
    public List<BizBaseData> handle(MTStopChargeUp stopChargeUp) throws UpHandleException {
        String chargingPileSn = stopChargeUp.getChargingPileSn();
        StopChargeToPlatform stopChargeToPlatform = new StopChargeToPlatform();
        stopChargeToPlatform.setPileId(chargingPileSn);
        stopChargeToPlatform.setGunCode(ConstantData.defaultGunCode);
        byte stopResult = stopChargeUp.getStopResult();
        // Stop result 0 maps to ACCEPT and 1 maps to FAIL. Any other byte, such as 2, leaves the
        // result unset, and the message is still returned.
        if (stopResult == 0)
            stopChargeToPlatform.setResult(StopChargeResultEnum.ACCEPT);
        else if (stopResult == 1)
            stopChargeToPlatform.setResult(StopChargeResultEnum.FAIL);
        stopChargeToPlatform.setOrderCode(stopChargeUp.getOrderSn());
        return Arrays.asList(stopChargeToPlatform);
    }
}
