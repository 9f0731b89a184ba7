package com.mt.iot.protocol.fill.service;

import com.mt.iot.model.base.GunBaseData;

/**
 * 默    述：填充枪桩关联信息(补全gunno,status等一些基本信息)
 */
public interface GunFillService {

    /**
     * 根据枪id对信息补全
     * @param gunDto
     */
    void fill(GunBaseData gunDto);

}
