package com.mt.iot.protocol.mt.handler.ble;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTWiffParmConfDown;
import com.mt.iot.service.cache.CacheUtil;

import java.util.List;

/**
 * WIFIparmConf配置
 */
public class MTWiffParmConfDown_UpHandler implements UpHandler<MTWiffParmConfDown> {

    private CacheUtil cacheUtil;

    public MTWiffParmConfDown_UpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(MTWiffParmConfDown mtWiffParmConfDown) throws UpHandleException {
        // The whole message is cached under the pile serial and the conf id as text; nothing is
        // forwarded, so null is returned.
        cacheUtil.setMTWiffParmConfDown(mtWiffParmConfDown.getChargingPileSn(),String.valueOf(mtWiffParmConfDown.getConfId()),mtWiffParmConfDown);
        return null;
    }
}
