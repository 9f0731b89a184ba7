/*
 * Turns an upstream timed-charge control frame into a TimedChargeSetToParser that names the pile,
 * gun and timer by invite id, and stores it through CacheUtil as a delete or a modify. The method
 * returns null, so its only output is the cached record.
 */
package com.mt.iot.protocol.wm.handler.ble.V2_10;

import com.mt.iot.enums.TimedChargeSetOperationEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.down.TimedChargeSetToParser;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackInviteChargeControlV2_10;
import com.mt.iot.service.cache.CacheUtil;

import java.util.List;

/**
 * 预约充电操作报文
 */
public class WmDataPackInviteChargeControlV2_10_UpHandler implements UpHandler<WmDataPackInviteChargeControlV2_10> {

    private CacheUtil cacheUtil;

    @Override
    public List<BizBaseData> handle(WmDataPackInviteChargeControlV2_10 input) throws UpHandleException {
        TimedChargeSetToParser json = new TimedChargeSetToParser();
        json.setBizId((String.valueOf(input.getTraceId())));
        json.setPileId(input.getChargingPileSn());
        json.setGunCode((int) input.getGunNum());
        json.setTimerId(input.getInviteId());
        // 0x02：删除，其余为修改
        byte controlCode = input.getControlCode();
        // The raw control code is also copied into startFlag, so the cached record keeps the exact
        // byte even though every code other than 0x02 becomes MODIFY.
        json.setStartFlag((int) controlCode);
        if (controlCode == 0x02) json.setOperationType(TimedChargeSetOperationEnum.DELETE); //删除
        else json.setOperationType(TimedChargeSetOperationEnum.MODIFY);
        cacheUtil.setTimedChargeSet(json);
        return null;
    }

    public WmDataPackInviteChargeControlV2_10_UpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }
}
