/*
 * Builds data objects bound for the parser side, either from raw IDs or from a platform-side
 * object. Every method starts with createData, which re-derives pile, org and station from the
 * cache.
 */
package com.mt.iot.factory;

import com.mt.iot.model.base.ToParserGunBaseData;
import com.mt.iot.model.base.ToParserPileBaseData;
import com.mt.iot.model.base.ToPlatformGunBaseData;
import com.mt.iot.model.base.ToPlatformPileBaseData;

import java.util.Map;

import cn.hutool.core.util.StrUtil;
import cn.hutool.core.map.MapUtil;

/**
 * 面向解析端的数据包装器
 */
public class ToParserDataCreateFactory extends BaseDataCreateFactory implements AbstractToParserDataCreateFactory {

    /**
     * Kept separately because the base class field is private; it is the same service that is
     * passed to super.
     */
    private final CacheService cacheService;

    public ToParserDataCreateFactory(CacheService cacheService) {
        super(cacheService);
        this.cacheService = cacheService;
    }

    @Override
    public <T extends ToParserPileBaseData> T pileDataCreate(String bizId, Class<T> clazz, String pileId) {
        return createData(bizId, clazz, pileId, null);
    }

    @Override
    public <T extends ToParserPileBaseData> T pileDataCreate(ToPlatformPileBaseData data, Class<T> clazz) {
        // Only bizId and pileId carry over from the incoming object; org and station are read
        // again from the cache.
        return createData(data.getBizId(), clazz, data.getPileId(), null);
    }

    @Override
    public <T extends ToParserGunBaseData> T gunDataCreate(String bizId, Class<T> clazz, String gunId) {
        T data = createData(bizId, clazz, null, gunId);
        data.setGunId(gunId);
        if (StrUtil.isNotEmpty(gunId)) {
            // A second cache read for the same gun supplies gunCode, so "2" becomes 2. An empty
            // value leaves gunCode unset, and a non-numeric value makes Integer.valueOf throw
            // NumberFormatException.
            Map<String, String> map = cacheService.getPileAndGunCode(gunId);
            String gunCode = MapUtil.getStr(map, "gunCode");
            if (StrUtil.isNotEmpty(gunCode)) {
                data.setGunCode(Integer.valueOf(gunCode));
            }
        }
        return data;
    }

    @Override
    public <T extends ToParserGunBaseData> T gunDataCreate(ToPlatformGunBaseData data, Class<T> clazz) {
        T data1 = createData(data.getBizId(), clazz, null, data.getGunId());
        data1.setGunId(data.getGunId());
        // The gun code is copied as it is rather than read from the cache.
        data1.setGunCode(data.getGunCode());
        return data1;
    }
}
