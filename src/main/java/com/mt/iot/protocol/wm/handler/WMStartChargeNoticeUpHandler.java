/*
 * Turns a pile's start-charging notice into a platform notice. The pile's start result and start
 * type are converted to platform codes, while order, card, stop code, gun and billing version are
 * copied across.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.enums.BeginSignEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.StartChargeNoticeToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackStartChargeNotice;
import com.mt.iot.util.CvsUtil;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 协议handler，WmDataPackStartChargeNotice
 *
 */
public class WMStartChargeNoticeUpHandler implements UpHandler<WmDataPackStartChargeNotice> {
    private static final Logger log = LoggerFactory.getLogger(WMStartChargeNoticeUpHandler.class);
    @Override
    public List<BizBaseData> handle(WmDataPackStartChargeNotice pack) throws UpHandleException {
        String pileId = pack.getChargingPileSn();
        StartChargeNoticeToPlatform notice = new StartChargeNoticeToPlatform();
        notice.setOrderCode(pack.getOrderSn());
        // The start result goes through the same stop-cause conversion that the stop notice
        // handler uses, tagged with the WM origin code.
        notice.setResult(CvsUtil.cvsStopCause((int) pack.getStartResult(), BeginSignEnum.WM.getCode()));
        notice.setRateVersion((int) pack.getBillingVersion());
        notice.setChargeMode(CvsUtil.cvsWmChargeMode((int) pack.getStartType()));
        notice.setCardCode(pack.getCardSn());
        notice.setStopCode(pack.getStopCode());
        notice.setGunCode((int) pack.getGunNum());
        notice.setPileId(pileId);
        // The trace id goes back as a string business id alongside the pile id set just above.
        notice.setBizId(String.valueOf(pack.getTraceId()));
        return Arrays.asList(notice);
    }
}
