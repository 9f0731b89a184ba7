/*
 * Instantiates the requested data class and fills in its business ID, pile, organisation and
 * station from the cache. The parser and platform factories call createData first and then set
 * their own fields.
 */
package com.mt.iot.factory;

import com.mt.iot.model.base.PileBaseData;

import java.util.Map;

import cn.hutool.core.util.RandomUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.map.MapUtil;

/**
 * 充电桩基础数据包装器
 */
public abstract class BaseDataCreateFactory {
    private final CacheService cacheService;

    protected BaseDataCreateFactory(CacheService cacheService) {
        this.cacheService = cacheService;
    }

    /**
     * Pass either a pile ID or a gun ID. When both are given, the gun branch runs last and
     * overwrites the pile, org and station values.
     */
    public <T extends PileBaseData> T createData(String bizId, Class<T> clazz, String pileId, String gunId) {
        T data = ReflectUtil.newInstance(clazz);
        if (StrUtil.isEmpty(bizId)) {
            // An empty or null bizId gets a random decimal string from 1 up to 65534, because
            // RandomUtil excludes the upper bound.
            data.setBizId(Integer.toString(RandomUtil.randomInt(1, 65535)));
        } else {
            data.setBizId(bizId);
        }
        if (StrUtil.isNotEmpty(pileId)) {
            data.setPileId(pileId);
            Map<String, String> map = cacheService.getStationAndTenant(pileId);
            data.setOrgId(MapUtil.getStr(map, "tenantId"));
            data.setStationId(MapUtil.getStr(map, "stationId"));
        }
        if (StrUtil.isNotEmpty(gunId)) {
            Map<String, String> map = cacheService.getPileAndGunCode(gunId);
            data.setPileId(MapUtil.getStr(map, "pileId"));
            // The pile ID found for the gun feeds a second lookup for that pile's station and
            // tenant. A missing map key leaves the field null.
            map = cacheService.getStationAndTenant(MapUtil.getStr(map, "pileId"));
            data.setOrgId(MapUtil.getStr(map, "tenantId"));
            data.setStationId(MapUtil.getStr(map, "stationId"));
        }
        return data;
    }
}
