/*
 * Turns an upstream add-timed-charge frame into a TimedChargeSetToParser with an ADD operation,
 * start and end hour and minute as strings, an appointment mode and per-weekday start flags, and
 * stores it through CacheUtil. The invite plan is first rendered by DataPackUtil as a bit string:
 * its last character is the mode and the seven before it hold the weekdays. The method returns
 * null.
 */
package com.mt.iot.protocol.wm.handler.ble.V2_10;

import com.mt.iot.enums.TimedChargeSetOperationEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.down.TimedChargeSetToParser;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackInviteChargeSetV2_10;
import com.mt.iot.service.cache.CacheUtil;
import com.mt.iot.util.DataPackUtil;

import java.util.List;

/**
 * 增加预约充电
 */
public class WmDataPackInviteChargeSetV2_10_UpHandler implements UpHandler<WmDataPackInviteChargeSetV2_10> {


    private CacheUtil cacheUtil;

    @Override
    public List<BizBaseData> handle(WmDataPackInviteChargeSetV2_10 input) throws UpHandleException {
        TimedChargeSetToParser json = new TimedChargeSetToParser();
        json.setBizId((String.valueOf(input.getTraceId())));
        json.setPileId(input.getChargingPileSn());
        json.setGunCode((int) input.getGunNum());
        json.setTimerId(input.getInviteId());
        json.setOperationType(TimedChargeSetOperationEnum.ADD);
        json.setStartHour(String.valueOf(input.getStartHour()));
        json.setEndHour(String.valueOf(input.getEndHour()));
        json.setStartMin(String.valueOf(input.getStartMinutes()));
        json.setEndMin(String.valueOf(input.getEndMinutes()));
        // The string needs at least eight characters, or the substring calls below throw
        // StringIndexOutOfBoundsException; a non-binary character makes parseInt throw
        // NumberFormatException.
        String repeatWeek = DataPackUtil.repeatWeekToStr(input.getInvitePlan());
        // 预约模式：最后一位
        json.setAppointmentMode(repeatWeek.substring(repeatWeek.length() - 1));
        // 1周一 2周二 3周三 4周四 5周五 6周六 7周日
        List<Integer> integers = DataPackUtil.readRepeatWeek((byte) Integer.parseInt(repeatWeek.substring(repeatWeek.length() - 8, repeatWeek.length() - 1), 2));
        // Example: a string ending in 11000001 gives mode "1", and the seven characters 1100000
        // parse in base 2 to 96, which readRepeatWeek turns into weekday numbers.
        for (Integer integer : integers) {
            // Only days in the list get a flag of 1; the other days' setters are never called.
            if (integer == 1) json.setMondayStart(1);
            else if (integer == 2) json.setTuesdayStart(1);
            else if (integer == 3) json.setWednesdayStart(1);
            else if (integer == 4) json.setThursdayStart(1);
            else if (integer == 5) json.setFridayStart(1);
            else if (integer == 6) json.setSaturdayStart(1);
            else if (integer == 7) json.setSundayStart(1);
        }
        cacheUtil.setTimedChargeSet(json);
        return null;
    }

    public WmDataPackInviteChargeSetV2_10_UpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }
}
