/*
 * Converts a pile's answer to the periodic-timer query into a platform timed-charge result marked
 * as cyclic. Each timer entry becomes one DTO for gun 0, with its gun id looked up from the cache.
 * Its start and end times are copied as text, and its repeat-week value is expanded into per-day
 * start flags.
 */
package com.mt.iot.protocol.mt.handler;

import com.alibaba.fastjson2.JSON;
import com.mt.iot.enums.TimingTypeEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.dto.TimedChargeQueryDto;
import com.mt.iot.model.up.TimedChargeQueryToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTPeriodTimingChargeQueryUp;
import com.mt.iot.protocol.mt.model.PeriodTimingEntity;
import com.mt.iot.service.cache.CacheUtil;
import com.mt.iot.util.DataPackUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MTInviteChargeQueryPeriodUpHandler implements UpHandler<MTPeriodTimingChargeQueryUp> {

    private final static Logger log = LoggerFactory.getLogger(MTInviteChargeQueryPeriodUpHandler.class);
    /**
     * Used only to resolve the gun id for gun 0 of the pile.
     */
    private CacheUtil cacheUtil;

    @Override
    public List<BizBaseData> handle(MTPeriodTimingChargeQueryUp up) throws UpHandleException {
        log.info("CvsInviteChargeQueryMt MTPeriodTimingChargeQueryUp data:{}",JSON.toJSONString(up));
        TimedChargeQueryToPlatform platform = new TimedChargeQueryToPlatform();
        platform.setBizId(String.valueOf(up.getQueryId()));
        platform.setPileId(up.getChargingPileSn());
        //平台逻辑：预约类型 0:单次 1:循环
        platform.setAppointmentModel(1);
        List<PeriodTimingEntity> periodTimingList = up.getPeriodTimingList();
        // A null or empty timer list leaves the data list unset instead of empty, unlike the
        // single-timer handler.
        if (periodTimingList != null && !periodTimingList.isEmpty()) {
            List<TimedChargeQueryDto> dataList = new ArrayList<>();
            for (PeriodTimingEntity periodTiming : periodTimingList) {
                TimedChargeQueryDto entity = new TimedChargeQueryDto();
                // Every entry is attached to gun 0 whatever the report says, so all timers share
                // one gun id.
                entity.setGunNum(0);
                entity.setGunId(cacheUtil.getGunId(platform.getPileId(), entity.getGunNum()));
                entity.setTimerId(periodTiming.getTimerId());
                entity.setAppointmentMode(String.valueOf(TimingTypeEnum.PERIODIC.getCode()));


                // Hours and minutes are copied without padding, so 7 becomes "7".
                entity.setStartHour(String.valueOf(periodTiming.getStartHour()));
                entity.setEndHour(String.valueOf(periodTiming.getEndHour()));
                entity.setStartMin(String.valueOf(periodTiming.getStartMinutes()));
                entity.setEndMin(String.valueOf(periodTiming.getEndMinutes()));

                // Day numbers 1 to 7 set Monday through Sunday; any other number is ignored, and
                // days not listed keep the DTO's default.
                List<Integer> weekList = DataPackUtil.readRepeatWeek(periodTiming.getRepeatWeek());
                for (Integer week : weekList) {
                    if (week == 1) {
                        entity.setMondayStart(1);
                    } else if (week == 2) {
                        entity.setTuesdayStart(1);
                    } else if (week == 3) {
                        entity.setWednesdayStart(1);
                    } else if (week == 4) {
                        entity.setThursdayStart(1);
                    } else if (week == 5) {
                        entity.setFridayStart(1);
                    } else if (week == 6) {
                        entity.setSaturdayStart(1);
                    } else if (week == 7) {
                        entity.setSundayStart(1);
                    }
                }

                // The timer status byte becomes the start flag.
                entity.setStartFlag((int) periodTiming.getTimerStatus());
                dataList.add(entity);
            }

            platform.setDataList(dataList);
        }
        return Arrays.asList(platform);
    }


    public MTInviteChargeQueryPeriodUpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }
}
