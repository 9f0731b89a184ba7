package com.mt.iot.factory;

import java.util.Map;

/**
 * Lookups by id return string maps. Callers read the keys pileId, gunCode, tenantId and stationId.
 */
public interface CacheService {
    /**
     * 获取充电枪信息
     *
     * @param gunId 充电枪ID
     * @return {@link Map}{@code <}{@link String}{@code,} {@link String}{@code >}
     */
    Map<String, String> getPileAndGunCode(String gunId);

    /**
     * 获取充电桩信息
     *
     * @param pileId 充电桩ID
     * @return {@link Map}{@code <}{@link String}{@code,} {@link String}{@code >}
     */
    Map<String, String> getStationAndTenant(String pileId);

}
