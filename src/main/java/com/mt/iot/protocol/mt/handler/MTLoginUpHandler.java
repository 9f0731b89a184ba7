/*
 * Handles a pile's login message in one of two ways. When the source is the app Bluetooth channel,
 * it caches the message as JSON for 60 seconds under a per-pile key and returns null, so no
 * platform message is produced. Otherwise it copies the version and product details into a login
 * message. The procedure id and the pile-reported login time are used only when the protocol
 * version is "2.00"; other versions use the server's current time.
 */
package com.mt.iot.protocol.mt.handler;

import com.alibaba.fastjson2.JSON;
import com.mt.iot.command.DataSource;
import com.mt.iot.command.RedisKey;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.PileLoginToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTLoginUp;
import com.mt.iot.service.cache.CacheUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 充电桩连接平台系统后，由平台系统授时，上行处理
 */
public class MTLoginUpHandler implements UpHandler<MTLoginUp> {

    private CacheUtil cacheUtil;

    public MTLoginUpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(MTLoginUp data) throws UpHandleException {
        // The source is compared against the enum's code with equals, so a null source takes the
        // normal login path.
        if(DataSource.APP_BLE.getCode().equals(data.getSource())){
            String json = JSON.toJSONString(data);
            String key = RedisKey.bleChargerLoginKey(data.getChargingPileSn());
            // The entry expires after 60 seconds, so the cached login is only available to readers
            // of that key for one minute.
            cacheUtil.setex(key, json, 60L);
            // Callers must accept a null list here, which is not the same as an empty list.
            return null;
        }

        String pileSn = data.getChargingPileSn();

        PileLoginToPlatform loginToPlatform = new PileLoginToPlatform();
        loginToPlatform.setPileId(pileSn);
        loginToPlatform.setSoftwareVersion(data.getSoftwareVersion());
        loginToPlatform.setHardwareVersion(data.getHardwareVersion());
        loginToPlatform.setProductSerialNumber(data.getProductSerialNumber());
        loginToPlatform.setProductModel(data.getProductModel());
        loginToPlatform.setProtocolVersion(data.getProtocolVersion());
        // The match is an exact string comparison, so "2.0" or "2.00 " fall into the else branch
        // and use server time.
        if("2.00".equals(data.getProtocolVersion())){
            loginToPlatform.setProcedureId((int) data.getProcedureId());
            loginToPlatform.setLoginTime(data.getLoginTime());
        }else {
            // For older protocol versions the login time is the server's time of processing, not
            // the pile's own time.
            loginToPlatform.setLoginTime(System.currentTimeMillis());
        }

        return Arrays.asList(loginToPlatform);
    }
}
