/*
 * Handles an uplink WM login. A login from the app Bluetooth source is only cached as JSON under a
 * per-pile key with an expiry of 60, and null is returned so nothing is reported. Any other login
 * becomes one platform login record holding the pile serial, trace id, procedure id, software
 * version and login time.
 */
package com.mt.iot.protocol.wm.handler;

import com.alibaba.fastjson2.JSON;
import com.mt.iot.command.DataSource;
import com.mt.iot.command.RedisKey;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.PileLoginToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackLogin;
import com.mt.iot.service.cache.CacheUtil;

import java.util.Collections;
import java.util.List;

public class WMLoginUpHandler implements UpHandler<WmDataPackLogin> {

    private CacheUtil cacheUtil;

    public WMLoginUpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(WmDataPackLogin wmDataPackLogin) throws UpHandleException {
        //缓存蓝牙充电器登录信息，不上报平台
        if (DataSource.APP_BLE.getCode().equals(wmDataPackLogin.getSource())) {
            String realString = JSON.toJSONString(wmDataPackLogin);
            String bleChargerLoginKey = RedisKey.bleChargerLoginKey(wmDataPackLogin.getChargingPileSn());
            // 60L is the expiry passed to setex, so the cached login is kept only for that long.
            cacheUtil.setex(bleChargerLoginKey, realString, 60L);
            return null;
        }
        String chargingPileSn = wmDataPackLogin.getChargingPileSn();
        PileLoginToPlatform pileLoginToPlatform = new PileLoginToPlatform();
        pileLoginToPlatform.setPileId(chargingPileSn);
        pileLoginToPlatform.setBizId(String.valueOf(wmDataPackLogin.getTraceId()));
        pileLoginToPlatform.setProcedureId((int) wmDataPackLogin.getProcedureId());
        pileLoginToPlatform.setSoftwareVersion(wmDataPackLogin.getSoftwareVersion());
        pileLoginToPlatform.setLoginTime(wmDataPackLogin.getLoginTime());
        return Collections.singletonList(pileLoginToPlatform);
    }
}
