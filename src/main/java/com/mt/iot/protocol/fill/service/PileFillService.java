package com.mt.iot.protocol.fill.service;

import com.mt.iot.model.base.PileBaseData;

/**
 * 默    述：桩信息补充服务层
 */
public interface PileFillService {

    /**
     * 根据桩id对信息补全
     * @param pileDto
     */
    void fill(PileBaseData pileDto);

}
