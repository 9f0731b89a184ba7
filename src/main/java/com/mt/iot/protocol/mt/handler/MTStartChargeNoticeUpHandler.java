/*
 * Converts a pile's start-charge notice into one StartChargeNoticeToPlatform. handle copies the
 * pile serial and order serial, fills the gun code with the shared default, and casts the charge
 * mode to int. It derives the result from the failure cause through CvsUtil, together with the MT
 * begin-sign code. One notice goes in and one message comes out, with no state held.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.command.ConstantData;
import com.mt.iot.enums.BeginSignEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.StartChargeNoticeToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTStartChargeFinishUp;
import com.mt.iot.util.CvsUtil;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 充电开始通知请求 上行处理类
 */
public class MTStartChargeNoticeUpHandler implements UpHandler<MTStartChargeFinishUp> {
    private static final Logger log = LoggerFactory.getLogger(MTStartChargeNoticeUpHandler.class);

    @Override
    public List<BizBaseData> handle(MTStartChargeFinishUp startChargeFinishUp) throws UpHandleException {
        byte startResult = startChargeFinishUp.getStartResult();
        String chargingPileSn = startChargeFinishUp.getChargingPileSn();
        StartChargeNoticeToPlatform startChargeNoticeToPlatform = new StartChargeNoticeToPlatform();
        startChargeNoticeToPlatform.setPileId(chargingPileSn);
        // Every notice gets the same default gun code, whatever the pile message contains.
        startChargeNoticeToPlatform.setGunCode(ConstantData.defaultGunCode);
        startChargeNoticeToPlatform.setOrderCode(startChargeFinishUp.getOrderSn());
        startChargeNoticeToPlatform.setStartMode((int) startChargeFinishUp.getChargeMode());
        // The platform result is whatever CvsUtil.cvsStopCause returns for the failure cause, cast
        // to int, paired with the MT begin-sign code.
        startChargeNoticeToPlatform.setResult(
                CvsUtil.cvsStopCause(
                        (int) startChargeFinishUp.getFailureCause(),
                        BeginSignEnum.MT.getCode()
                ));
        // Arrays.asList gives a fixed-size list, so callers cannot add further messages to it.
        return Arrays.asList(startChargeNoticeToPlatform);
    }

}
