/*
 * Converts a pile's stop-charge notice into one StopChargeNoticeToPlatform. handle copies the pile
 * serial and order serial, fills in the shared default gun code, and passes the stop cause through
 * as an int.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.command.ConstantData;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.StopChargeNoticeToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTStopChargeFinishUp;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 充电结束通知请求 上行处理类
 */
public class MTStopChargeNoticeUpHandler implements UpHandler<MTStopChargeFinishUp> {

    private static final Logger log = LoggerFactory.getLogger(MTStopChargeNoticeUpHandler.class);

    @Override
    public List<BizBaseData> handle(MTStopChargeFinishUp stopChargeFinishUp) throws UpHandleException {
        String chargingPileSn = stopChargeFinishUp.getChargingPileSn();
        StopChargeNoticeToPlatform stopChargeNoticeToPlatform = new StopChargeNoticeToPlatform();
        stopChargeNoticeToPlatform.setGunCode(ConstantData.defaultGunCode);
        stopChargeNoticeToPlatform.setPileId(chargingPileSn);
        stopChargeNoticeToPlatform.setOrderCode(stopChargeFinishUp.getOrderSn());
        // Unlike the start notice, the stop cause is not run through CvsUtil, so the platform
        // receives the pile's own code: a cause of 3 arrives as 3.
        stopChargeNoticeToPlatform.setStopReason((int) stopChargeFinishUp.getStopCause());
        return Arrays.asList(stopChargeNoticeToPlatform);
    }

}
