/*
 * Converts a pile's answer to a start-charge command into a platform start result keyed by the
 * trace id. The pile's state is mapped to a platform result through CvsUtil with the WM origin
 * code.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.enums.BeginSignEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.StartChargeToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackStartChargeResp;
import com.mt.iot.util.CvsUtil;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WMStartChargeUpHandler implements UpHandler<WmDataPackStartChargeResp> {
    private final static Logger log = LoggerFactory.getLogger(WMStartChargeUpHandler.class);
    @Override
    public List<BizBaseData> handle(WmDataPackStartChargeResp pack) throws UpHandleException {
        String pileId = pack.getChargingPileSn();
        StartChargeToPlatform start = new StartChargeToPlatform();
        start.setBizId(String.valueOf(pack.getTraceId()));
        start.setPileId(pileId);
        // The pile state is cast to int before conversion. Order number and gun number are copied
        // alongside it so the result names the charging session it belongs to.
        start.setResult(CvsUtil.cvsStartChargeResultEnum((int) pack.getState(), BeginSignEnum.WM.getCode()));
        start.setOrderCode(pack.getOrderSn());
        start.setGunCode((int) pack.getGunNum());
        return Arrays.asList(start);
    }
}
