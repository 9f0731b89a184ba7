package com.mt.iot.protocol.mt.handler.ble;

import com.alibaba.fastjson2.JSON;
import com.mt.iot.command.DataSource;
import com.mt.iot.command.RedisKey;
import com.mt.iot.enums.LoginResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.PileLoginResponseToPlatform;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTLoginDown;
import com.mt.iot.protocol.mt.model.MTLoginUp;
import com.mt.iot.service.cache.CacheUtil;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * App主动BLE登录
 */
public class MTLoginDown_UpHandler implements UpHandler<MTLoginDown> {
    private static final Logger log = LoggerFactory.getLogger(MTLoginDown_UpHandler.class);
    private CacheUtil cacheUtil;

    public MTLoginDown_UpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(MTLoginDown data) {
        //App-BLE 登录 返回 缓存数据
        String loginCacheKey = RedisKey.bleChargerLoginKey(data.getChargingPileSn());
        // The reply is built from the pile's cached MTLoginUp; with no cache entry there is
        // nothing to build from, so an empty list is returned.
        Object loginInfoObj = cacheUtil.get(loginCacheKey);
        if (loginInfoObj == null) {
            log.warn("未找到登录信息缓存，chargingPileSn:{}", data.getChargingPileSn());
            return Collections.emptyList();
        }
        MTLoginUp loginUp = JSON.parseObject(loginInfoObj.toString(), MTLoginUp.class);
        // A cache value that parses to null or has a blank serial also yields an empty list.
        if (loginUp == null || StringUtils.isBlank(loginUp.getChargingPileSn())) {
            log.warn("登录信息缓存数据异常，chargingPileSn:{}", data.getChargingPileSn());
            return Collections.emptyList();
        }
        return Collections.singletonList(getPileLoginResponseToPlatform(data, loginUp));
    }

    private static PileLoginResponseToPlatform getPileLoginResponseToPlatform(MTLoginDown data, MTLoginUp loginUp) {
        PileLoginResponseToPlatform loginResponseToPlatform = new PileLoginResponseToPlatform();
        // Biz id, pile id and version come from the cached login; only the result and time come
        // from this message.
        loginResponseToPlatform.setBizId(String.valueOf(loginUp.getTraceId()));
        loginResponseToPlatform.setPileId(loginUp.getChargingPileSn());
        loginResponseToPlatform.setSoftwareVersion(loginUp.getSoftwareVersion());
        loginResponseToPlatform.setSource(DataSource.APP_BLE.getCode());

        // 1，表示成功
        loginResponseToPlatform.setLoginResult(LoginResultEnum.getByCode(data.getLoginResp() == 1 ? 0 : data.getLoginResp()));
        loginResponseToPlatform.setCurrentTime(data.getPlatformTime() == null ? System.currentTimeMillis() : data.getPlatformTime().getTime());
        return loginResponseToPlatform;
    }

}
