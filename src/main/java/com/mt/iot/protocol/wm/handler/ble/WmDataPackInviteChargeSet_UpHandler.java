/*
 * Records a reservation set packet from a pile as an ADD timed-charge entry in the cache,
 * returning null so no platform record is produced. Start and end hours and minutes are copied as
 * decimal strings. DataPackUtil expands the invite plan into a bit string: its last character is
 * the appointment mode, and the seven characters before it form the weekday mask. Each weekday
 * found in that mask sets the matching day's start flag to 1.
 */
package com.mt.iot.protocol.wm.handler.ble;

import com.mt.iot.enums.TimedChargeSetOperationEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.down.TimedChargeSetToParser;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackInviteChargeSet;
import com.mt.iot.service.cache.CacheUtil;
import com.mt.iot.util.DataPackUtil;

import java.util.List;

import lombok.AllArgsConstructor;

/**
 * 设置预约充电
 */
@AllArgsConstructor
public class WmDataPackInviteChargeSet_UpHandler implements UpHandler<WmDataPackInviteChargeSet> {

    private CacheUtil cacheUtil;

    @Override
    public List<BizBaseData> handle(WmDataPackInviteChargeSet wmDataPackInviteChargeSet) throws UpHandleException {
        final TimedChargeSetToParser timedChargeSetToParser = new TimedChargeSetToParser();
        timedChargeSetToParser.setBizId(String.valueOf(wmDataPackInviteChargeSet.getTraceId()));
        timedChargeSetToParser.setPileId(wmDataPackInviteChargeSet.getChargingPileSn());
        timedChargeSetToParser.setGunCode(0);
        //定时器ID
        timedChargeSetToParser.setTimerId(wmDataPackInviteChargeSet.getInviteId());
        //操作类型是 添加
        timedChargeSetToParser.setOperationType(TimedChargeSetOperationEnum.ADD);
        //开始时间
        timedChargeSetToParser.setStartHour(String.valueOf(wmDataPackInviteChargeSet.getStartHour()));
        // String.valueOf adds no zero padding, so an hour of 7 is stored as "7", not "07".
        timedChargeSetToParser.setEndHour(String.valueOf(wmDataPackInviteChargeSet.getEndHour()));
        timedChargeSetToParser.setStartMin(String.valueOf(wmDataPackInviteChargeSet.getStartMinutes()));
        timedChargeSetToParser.setEndMin(String.valueOf(wmDataPackInviteChargeSet.getEndMinutes()));
        // The string from repeatWeekToStr must have at least eight characters; a shorter one makes
        // the substring calls below throw StringIndexOutOfBoundsException.
        final String str = DataPackUtil.repeatWeekToStr(wmDataPackInviteChargeSet.getInvitePlan());
        //最后一个字符为预约模式标识
        timedChargeSetToParser.setAppointmentMode(str.substring(str.length() - 1));
        // Takes the seven characters just before the mode flag, which are parsed as binary next:
        // for example "0000101" gives 5.
        final String substring = str.substring(str.length() - 8, str.length() - 1);
        final int i = Integer.parseInt(substring, 2);
        // Seven bits fit in a byte without loss, so the cast keeps the mask intact before
        // readRepeatWeek turns it into day numbers.
        final List<Integer> integers = DataPackUtil.readRepeatWeek((byte) i);
        // Day numbers 1 to 7 map to Monday through Sunday; any other number is ignored, and days
        // not listed keep the bean's default.
        for (Integer integer : integers) {
            if (integer.intValue() == 1) {
                timedChargeSetToParser.setMondayStart(1);
            } else if (integer.intValue() == 2) {
                timedChargeSetToParser.setTuesdayStart(1);
            } else if (integer.intValue() == 3) {
                timedChargeSetToParser.setWednesdayStart(1);
            } else if (integer.intValue() == 4) {
                timedChargeSetToParser.setThursdayStart(1);
            } else if (integer.intValue() == 5) {
                timedChargeSetToParser.setFridayStart(1);
            } else if (integer.intValue() == 6) {
                timedChargeSetToParser.setSaturdayStart(1);
            } else if (integer.intValue() == 7) {
                timedChargeSetToParser.setSundayStart(1);
            }
        }
        // The entry reaches the cache only after all day flags are set.
        cacheUtil.setTimedChargeSet(timedChargeSetToParser);
        return null;
    }
}
