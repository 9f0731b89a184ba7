package com.mt.iot.protocol.mt.handler.ble;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTChargModeConfDown;
import com.mt.iot.service.cache.CacheUtil;

import java.util.List;

/**
 * 充电模式配置
 */
public class MTChargModeConfDown_UpHandler implements UpHandler<MTChargModeConfDown> {

    private CacheUtil cacheUtil;

    public MTChargModeConfDown_UpHandler(CacheUtil cacheUtil) {

        this.cacheUtil = cacheUtil;
    }

    /**
     * Nothing is forwarded to the platform: the conf id and work mode are cached as decimal
     * strings keyed by pile serial, and null is returned.
     */
    @Override
    public List<BizBaseData> handle(MTChargModeConfDown mtChargModeConfDown) throws UpHandleException {
        //App-BLE 充电模式配置 返回 缓存数据
        cacheUtil.setMtWorkeMode(mtChargModeConfDown.getChargingPileSn(),String.valueOf(mtChargModeConfDown.getConfId()),String.valueOf(mtChargModeConfDown.getWorkMode()));
        return null;
    }
}
