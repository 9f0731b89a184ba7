/*
 * Records a reservation control packet from a pile as a timed-charge change in the cache instead
 * of reporting it to the platform. The trace id, pile serial and invite id become a
 * TimedChargeSetToParser for gun 0. The control code both sets the start flag and chooses the
 * operation. The handler returns null, so its caller gets no platform records from it.
 */
package com.mt.iot.protocol.wm.handler.ble;

import com.mt.iot.enums.TimedChargeSetOperationEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.down.TimedChargeSetToParser;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackInviteChargeControl;
import com.mt.iot.service.cache.CacheUtil;

import java.util.List;

import lombok.AllArgsConstructor;

/**
 * 设置预约充电控制
 */
@AllArgsConstructor
public class WmDataPackInviteChargeControl_UpHandler implements UpHandler<WmDataPackInviteChargeControl> {

    private CacheUtil cacheUtil;

    @Override
    public List<BizBaseData> handle(WmDataPackInviteChargeControl wmDataPackInviteChargeControl) throws UpHandleException {
        final TimedChargeSetToParser timedChargeSetToParser = new TimedChargeSetToParser();
        timedChargeSetToParser.setBizId(String.valueOf(wmDataPackInviteChargeControl.getTraceId()));
        timedChargeSetToParser.setPileId(wmDataPackInviteChargeControl.getChargingPileSn());
        // No gun number is read from the packet; gun 0 is always used.
        timedChargeSetToParser.setGunCode(0);
        timedChargeSetToParser.setTimerId(wmDataPackInviteChargeControl.getInviteId());
        final byte controlCode = wmDataPackInviteChargeControl.getControlCode();
        // The raw control code is also stored as the start flag, so a code of 2 is recorded as
        // start flag 2.
        timedChargeSetToParser.setStartFlag((int) controlCode);
        // Only control code 2 deletes; every other value, including unknown ones, is treated as a
        // modify.
        if (controlCode == 0x02) {
            //控制码为2时删除定时充电，否则修改
            timedChargeSetToParser.setOperationType(TimedChargeSetOperationEnum.DELETE);
        } else {
            timedChargeSetToParser.setOperationType(TimedChargeSetOperationEnum.MODIFY);
        }
        // The cache write is the handler's only effect; nothing is returned.
        cacheUtil.setTimedChargeSet(timedChargeSetToParser);
        return null;
    }
}
