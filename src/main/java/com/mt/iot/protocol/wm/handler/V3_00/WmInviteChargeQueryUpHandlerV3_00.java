/*
 * Reads a WM 3.00 pile's answer to a timed-charge query and splits its timer entries into a
 * periodic list and a single list. It returns two TimedChargeQueryToPlatform records, periodic
 * first, that share the packet's trace id and pile. Each entry gets its gun id from the cache by
 * pile and gun number, and its -1 stop limits become null. An entry gains an end time when a stop
 * duration is given, and a periodic entry has its repeat-week byte unpacked into per-day start
 * flags.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.datapack.bean.dto.WmInviteChargeStopTypeDto;
import com.mt.iot.enums.TimingTypeEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.dto.TimedChargeQueryDto;
import com.mt.iot.model.up.TimedChargeQueryToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackInviteChargeQueryRespV3_00;
import com.mt.iot.service.cache.CacheUtil;
import com.mt.iot.util.DataPackUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WmInviteChargeQueryUpHandlerV3_00 implements UpHandler<WmDataPackInviteChargeQueryRespV3_00> {

    /**
     * Cache consulted once per entry to resolve the gun id from the pile serial and gun number; it
     * is set only by the constructor.
     */
    private CacheUtil cacheUtil;

    @Override
    public List<BizBaseData> handle(WmDataPackInviteChargeQueryRespV3_00 data) throws UpHandleException {
        String chargingPileSn = data.getChargingPileSn();


        // 单次
        List<TimedChargeQueryDto> dailyStartList = new ArrayList<>();
        // 周期性
        List<TimedChargeQueryDto> periodicStartList = new ArrayList<>();

        List<WmInviteChargeStopTypeDto> tmpList = data.getList();

        if (tmpList != null) {
            for (WmInviteChargeStopTypeDto dto : tmpList) {
                byte inviteType = dto.getInviteType();
                TimedChargeQueryDto to = new TimedChargeQueryDto();
                to.setTimerId(dto.getInviteId());
                to.setGunNum((int) dto.getGunNum());
                to.setGunId(cacheUtil.getGunId(chargingPileSn, to.getGunNum()));
                to.setStartFlag((int) dto.getInviteState());
                to.setAppointmentMode(String.valueOf(inviteType));
                to.setStartHour(String.valueOf(dto.getStartHour()));
                to.setStartMin(String.valueOf(dto.getStartMinutes()));
                // -1 is the value the set handler writes for an absent or 65535 limit, so each
                // limit equal to -1 is mapped back to null here; any other value passes through.
                to.setStopChargeTime(dto.getStopChargeTime() == -1 ? null : (int) dto.getStopChargeTime());
                to.setStopElectricQuantity(dto.getStopElectricQuantity() == -1 ? null : dto.getStopElectricQuantity());
                to.setStopMoney(dto.getStopMoney() == -1 ? null : dto.getStopMoney());
                // The end time is the start plus the stop duration in minutes, as the set handler made it.
                if (to.getStopChargeTime() != null) {
                    // Example: a start of 23:30 with a 90-minute stop time gives 1380 + 30 + 90 =
                    // 1500 minutes, so the end hour is 1500 / 60 % 24 = 1 and the end minute is 0;
                    // the % 24 wraps past midnight. With no stop time the end fields stay unset.
                    int end = dto.getStartHour() * 60 + dto.getStartMinutes() + to.getStopChargeTime();
                    to.setEndHour(String.valueOf(end / 60 % 24));
                    to.setEndMin(String.valueOf(end % 60));
                }

                if (inviteType == TimingTypeEnum.PERIODIC.getCode().byteValue()) {

                    // 重复周数据：最低位之外的 7 位为星期标志
                    byte weekData = dto.getRepeatWeek();
                    String tmp = DataPackUtil.repeatWeekToStr(weekData);
                    tmp.substring(tmp.length() - 1);
                    // The seven characters before the last one of the week string are parsed as
                    // binary, so the string must hold at least eight characters; with "10000110"
                    // the slice "1000011" gives 67, which is passed to readRepeatWeek as a byte.
                    int ozbiString = Integer.parseInt(tmp.substring(tmp.length() - 8, tmp.length() - 1), 2);

                    List<Integer> flagList = DataPackUtil.readRepeatWeek((byte) ozbiString);
                    // Day numbers 1 through 7 set Monday through Sunday, any other number is
                    // ignored, and days that are not listed keep their default.
                    for (Integer o : flagList) {
                        if (o == 1) {
                            to.setMondayStart(1);
                        } else if (o == 2) {
                            to.setTuesdayStart(1);
                        } else if (o == 3) {
                            to.setWednesdayStart(1);
                        } else if (o == 4) {
                            to.setThursdayStart(1);
                        } else if (o == 5) {
                            to.setFridayStart(1);
                        } else if (o == 6) {
                            to.setSaturdayStart(1);
                        } else if (o == 7) {
                            to.setSundayStart(1);
                        }
                    }
                    periodicStartList.add(to);
                } else if (inviteType == TimingTypeEnum.SINGLE.getCode().byteValue()) {
                    dailyStartList.add(to);
                }
            }
        }

        // Both records are returned even when a list is empty, so every query yields a periodic
        // answer and a single answer.
        TimedChargeQueryToPlatform toPlatformPeriodic = new TimedChargeQueryToPlatform();
        toPlatformPeriodic.setBizId(String.valueOf(data.getTraceId()));
        toPlatformPeriodic.setPileId(chargingPileSn);
        toPlatformPeriodic.setAppointmentModel(TimingTypeEnum.PERIODIC.getCode());
        toPlatformPeriodic.setDataList(periodicStartList);


        TimedChargeQueryToPlatform toPlatform = new TimedChargeQueryToPlatform();
        toPlatform.setBizId(String.valueOf(data.getTraceId()));
        toPlatform.setPileId(chargingPileSn);
        toPlatform.setAppointmentModel(TimingTypeEnum.SINGLE.getCode());
        toPlatform.setDataList(dailyStartList);

        return Arrays.asList(toPlatformPeriodic, toPlatform);
    }

    public WmInviteChargeQueryUpHandlerV3_00(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }
}
