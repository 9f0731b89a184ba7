/*
 * Maps a pile's start-charge notice into one StartChargeNoticeToPlatform record. Order serial,
 * billing version, gun number, stop code, card serial, trace id and reservation id are copied
 * across. The start result and the start type are translated through CvsUtil.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.enums.BeginSignEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.StartChargeNoticeToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackStartChargeNoticeV3_00;
import com.mt.iot.util.CvsUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 启动充电通知
 */
public class WmStartChargeNoticeUpHandlerV3_00 implements UpHandler<WmDataPackStartChargeNoticeV3_00> {

    @Override
    public List<BizBaseData> handle(WmDataPackStartChargeNoticeV3_00 dataPack) throws UpHandleException {
        String pileId = dataPack.getChargingPileSn();
        //启动充电通知
        StartChargeNoticeToPlatform data = new StartChargeNoticeToPlatform();
        data.setOrderCode(dataPack.getOrderSn());
        // The start result goes through the stop-cause converter, with the WM code from
        // BeginSignEnum as the second argument. The platform result is therefore whatever that
        // converter returns for this pair.
        data.setResult(CvsUtil.cvsStopCause((int) dataPack.getStartResult(), BeginSignEnum.WM.getCode()));
        data.setRateVersion((int) dataPack.getBillingVersion());
        // The start type is widened to int and mapped to the platform charge mode by the
        // WM-specific converter.
        data.setChargeMode(CvsUtil.cvsWmChargeMode((int) dataPack.getStartType()));
        data.setCardCode(String.valueOf(dataPack.getCardSn()));
        data.setStopCode(dataPack.getStopCode());
        data.setGunCode((int) dataPack.getGunNum());
        data.setPileId(pileId);
        data.setBizId(String.valueOf(dataPack.getTraceId()));
        // The packet's invite id is exposed to the platform as the timer id.
        data.setTimerId(dataPack.getInviteId());
        return Arrays.asList(data);
    }
}
