/*
 * Turns an upstream add-timed-charge frame into a TimedChargeSetToParser with an ADD operation,
 * and stores it through CacheUtil. Only a start hour and minute are set, with stop conditions
 * given by charge time, energy and money. Weekday flags and the appointment mode come from
 * DataPackUtil's bit string of the invite plan, as in the V2.10 handler, and the method returns
 * null.
 */
package com.mt.iot.protocol.wm.handler.ble.V3_00;

import com.mt.iot.enums.TimedChargeSetOperationEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.down.TimedChargeSetToParser;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackInviteChargeSetV3_00;
import com.mt.iot.service.cache.CacheUtil;
import com.mt.iot.util.DataPackUtil;

import java.util.List;

/**
 * 增加预约充电
 */
public class WmDataPackInviteChargeSetV3_00_UpHandler implements UpHandler<WmDataPackInviteChargeSetV3_00> {

    private CacheUtil cacheUtil;

    @Override
    public List<BizBaseData> handle(WmDataPackInviteChargeSetV3_00 input) throws UpHandleException {
        TimedChargeSetToParser json = new TimedChargeSetToParser();
        json.setBizId((String.valueOf(input.getTraceId())));
        json.setPileId(input.getChargingPileSn());
        json.setGunCode((int) input.getGunNum());
        json.setTimerId(input.getInviteId());
        json.setOperationType(TimedChargeSetOperationEnum.ADD);
        json.setStartHour(String.valueOf(input.getStartHour()));
        json.setStartMin(String.valueOf(input.getStartMinutes()));
        // The stop values are copied as read; only the charge time is cast to int, and no end hour
        // or end minute is set on this record.
        json.setStopChargeTime((int) input.getStopChargeTime());
        json.setStopElectricQuantity(input.getStopElectricQuantity());
        json.setStopMoney(input.getStopMoney());

        // The string needs at least eight characters, or the substrings below throw
        // StringIndexOutOfBoundsException; a non-binary character makes parseInt throw
        // NumberFormatException.
        String repeatWeek = DataPackUtil.repeatWeekToStr(input.getInvitePlan());
        // 预约模式：最后一位
        json.setAppointmentMode(repeatWeek.substring(repeatWeek.length() - 1));
        // 1周一 2周二 3周三 4周四 5周五 6周六 7周日
        List<Integer> integers = DataPackUtil.readRepeatWeek((byte) Integer.parseInt(repeatWeek.substring(repeatWeek.length() - 8, repeatWeek.length() - 1), 2));
        // Example: a string ending in 00111110 gives mode "0", and the seven characters 0011111
        // parse in base 2 to 31 before readRepeatWeek turns them into day numbers.
        for (Integer integer : integers) {
            if (integer == 1) json.setMondayStart(1);
            else if (integer == 2) json.setTuesdayStart(1);
            else if (integer == 3) json.setWednesdayStart(1);
            else if (integer == 4) json.setThursdayStart(1);
            else if (integer == 5) json.setFridayStart(1);
            else if (integer == 6) json.setSaturdayStart(1);
            else if (integer == 7) json.setSundayStart(1);
        }
        // The cache write is the handler's only effect, so all fields must be set before this
        // call.
        cacheUtil.setTimedChargeSet(json);

        return null;
    }

    public WmDataPackInviteChargeSetV3_00_UpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }
}
