package com.mt.iot.protocol.mt.handler.ble;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTMaxChargCurrentConfDown;
import com.mt.iot.service.cache.CacheUtil;

import java.util.List;

/**
 * 设置最大充电电流
 */
public class MTMaxChargCurrentConfDown_UpHandler implements UpHandler<MTMaxChargCurrentConfDown> {

    private CacheUtil cacheUtil;

    public MTMaxChargCurrentConfDown_UpHandler(CacheUtil cacheUtil) {

        this.cacheUtil = cacheUtil;
    }

    /**
     * Nothing is forwarded to the platform: the conf id and max charge current are cached as
     * decimal strings under the pile serial, and null is returned.
     */
    @Override
    public List<BizBaseData> handle(MTMaxChargCurrentConfDown mtMaxChargCurrentConfDown) throws UpHandleException {
        //App-BLE 最大充电电流设置 返回 缓存数据
        cacheUtil.setMtMaxChargCurrent(mtMaxChargCurrentConfDown.getChargingPileSn(),String.valueOf(mtMaxChargCurrentConfDown.getConfId()),String.valueOf(mtMaxChargCurrentConfDown.getMaxChargCurrent()));
        return null;
    }
}
