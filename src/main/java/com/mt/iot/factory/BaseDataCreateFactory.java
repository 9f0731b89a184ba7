package com.mt.iot.factory;

import com.mt.iot.model.base.PileBaseData;

import java.util.Map;

import unnamed.cq3;
import unnamed.ct3;
import unnamed.uz;
import unnamed.ye2;

/**
 * 充电桩基础数据包装器
 */
public abstract class BaseDataCreateFactory {
    private final CacheService cacheService;

    protected BaseDataCreateFactory(CacheService cacheService) {
        this.cacheService = cacheService;
    }

    /**
     * Builds an instance of clazz and fills bizId, pileId, orgId and stationId, using the cache
     * for the last three.
     */
    public <T extends PileBaseData> T createData(String bizId, Class<T> clazz, String pileId, String gunId) {
        T data = ct3.newInstance(clazz);
        // An empty bizId is replaced by a random number between 1 and 65535, stored as a decimal
        // string.
        if (uz.isEmpty(bizId)) {
            data.setBizId(Integer.toString(cq3.randomInt(1, 65535)));
        } else {
            data.setBizId(bizId);
        }
        if (uz.isNotEmpty(pileId)) {
            data.setPileId(pileId);
            Map<String, String> map = cacheService.getStationAndTenant(pileId);
            data.setOrgId(ye2.getStr(map, "tenantId"));
            data.setStationId(ye2.getStr(map, "stationId"));
        }
        // This runs after the pile branch, so when both ids are given, the pile found from the gun
        // overwrites the pileId passed in.
        if (uz.isNotEmpty(gunId)) {
            Map<String, String> map = cacheService.getPileAndGunCode(gunId);
            data.setPileId(ye2.getStr(map, "pileId"));
            map = cacheService.getStationAndTenant(ye2.getStr(map, "pileId"));
            data.setOrgId(ye2.getStr(map, "tenantId"));
            data.setStationId(ye2.getStr(map, "stationId"));
        }
        return data;
    }
}
