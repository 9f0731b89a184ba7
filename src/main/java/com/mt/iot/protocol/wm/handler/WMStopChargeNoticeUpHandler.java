/*
 * Converts a pile's stop-charging notice into a platform notice, translating the pile's stop cause
 * into a platform reason and copying the trace id, pile, order and gun.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.enums.BeginSignEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.StopChargeNoticeToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackStopChargeNotice;
import com.mt.iot.util.CvsUtil;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WMStopChargeNoticeUpHandler implements UpHandler<WmDataPackStopChargeNotice> {
    private final static Logger log = LoggerFactory.getLogger(WMStopChargeNoticeUpHandler.class);

    @Override
    public List<BizBaseData> handle(WmDataPackStopChargeNotice pack) throws UpHandleException {
        String pileId = pack.getChargingPileSn();
        StopChargeNoticeToPlatform notice = new StopChargeNoticeToPlatform();
        notice.setBizId(String.valueOf(pack.getTraceId()));
        notice.setPileId(pileId);
        notice.setOrderCode(pack.getOrderSn());
        // The stop cause goes through CvsUtil's stop-cause conversion with the WM origin code, the
        // same conversion the start notice handler applies to its start result.
        notice.setStopReason(CvsUtil.cvsStopCause((int) pack.getStopCause(), BeginSignEnum.WM.getCode()));
        notice.setGunCode((int) pack.getGunNum());
        return Arrays.asList(notice);
    }
}
