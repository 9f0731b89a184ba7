/*
 * Completes a pile login over the app Bluetooth channel by joining the login reply with the login
 * request cached earlier under the pile's serial. The cached request supplies the trace id, pile
 * serial, procedure id and software version. The reply supplies the login result, current time and
 * next report interval, and both feed one PileLoginResponseToPlatform tagged with the APP_BLE
 * source. Without a usable cached request nothing is reported, so the cache entry must be written
 * before the reply is handled.
 */
package com.mt.iot.protocol.wm.handler.ble;

import com.alibaba.fastjson2.JSON;
import com.mt.iot.command.DataSource;
import com.mt.iot.command.RedisKey;
import com.mt.iot.enums.LoginResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.PileLoginResponseToPlatform;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackLogin;
import com.mt.iot.protocol.wm.model.WmDataPackLoginResp;
import com.mt.iot.service.cache.CacheUtil;

import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;

/**
 * 桩登录应答处理
 */
@Slf4j
@AllArgsConstructor
public class WMLoginDown_UpHandler implements UpHandler<WmDataPackLoginResp> {

    /**
     * Used to read back the cached login request; it is supplied through the all-args constructor.
     */
    private CacheUtil cacheUtil;

    @Override
    public List<BizBaseData> handle(WmDataPackLoginResp wmDataPackLoginResp) {
        //组硬件关联信息
        final String chargerLoginKey = RedisKey.bleChargerLoginKey(wmDataPackLoginResp.getChargingPileSn());
        // The key is derived from the reply's pile serial, so a reply whose serial differs from
        // the request's finds no entry and yields an empty list.
        final Object cacheObj = cacheUtil.get(chargerLoginKey);
        if (cacheObj == null) {
            log.warn("未找到登录信息缓存，traceId:{}", wmDataPackLoginResp.getTraceId());
            return Collections.emptyList();
        }
        // The cached value is read back as JSON text through toString; a failure inside this parse
        // is not caught in this method.
        final WmDataPackLogin loginCache = JSON.parseObject(cacheObj.toString(), WmDataPackLogin.class);
        // An entry without a pile serial is treated as broken and dropped, which also guarantees
        // the pile id set in the response is not blank.
        if (loginCache == null || StringUtils.isBlank(loginCache.getChargingPileSn())) {
            log.warn("登录信息缓存数据异常，traceId:{}", wmDataPackLoginResp.getTraceId());
            return Collections.emptyList();
        }
        return Collections.singletonList(getPileLoginResponseToPlatform(wmDataPackLoginResp, loginCache));
    }

    /**
     * 获取平台登录应答对象
     */
    private static PileLoginResponseToPlatform getPileLoginResponseToPlatform(WmDataPackLoginResp wmDataPackLoginResp, WmDataPackLogin loginCache) {
        PileLoginResponseToPlatform data = new PileLoginResponseToPlatform();
        // The business id comes from the cached request's trace id, not the reply's, so the
        // platform sees the id of the original login.
        data.setBizId(String.valueOf(loginCache.getTraceId()));
        data.setPileId(loginCache.getChargingPileSn());
        data.setProcedureId((int) loginCache.getProcedureId());
        data.setSoftwareVersion(loginCache.getSoftwareVersion());
        data.setSource(DataSource.APP_BLE.getCode());
        // Only the login result, current time and next report interval are taken from the reply;
        // everything else comes from the cache.
        data.setLoginResult(LoginResultEnum.getByCode((int) wmDataPackLoginResp.getState()));
        data.setCurrentTime(wmDataPackLoginResp.getSystemTime());
        data.setNextIntervalReport((int) wmDataPackLoginResp.getNextIntervalReport());
        return data;
    }
}
