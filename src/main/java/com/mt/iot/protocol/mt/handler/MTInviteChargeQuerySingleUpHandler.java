/*
 * Converts a pile's answer to the single-timer query into a platform timed-charge result marked as
 * one-time. A timing status of 0 yields an empty data list. Otherwise one DTO for gun 0 carries
 * the start and end times, read in UTC, as two-digit hour and minute strings.
 */
package com.mt.iot.protocol.mt.handler;

import com.alibaba.fastjson2.JSON;
import com.mt.iot.enums.TimingTypeEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.dto.TimedChargeQueryDto;
import com.mt.iot.model.up.TimedChargeQueryToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTSingleTimedChargeQueryUp;
import com.mt.iot.service.cache.CacheUtil;

import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MTInviteChargeQuerySingleUpHandler implements UpHandler<MTSingleTimedChargeQueryUp> {

    private final static Logger log = LoggerFactory.getLogger(MTInviteChargeQuerySingleUpHandler.class);
    private CacheUtil cacheUtil;

    @Override
    public List<BizBaseData> handle(MTSingleTimedChargeQueryUp up) throws UpHandleException {
        log.info("CvsInviteChargeQueryMt MTSingleTimedChargeQueryUp data:{}",JSON.toJSONString(up));
        byte status = up.getTimingStatus();
        TimedChargeQueryToPlatform platform = new TimedChargeQueryToPlatform();
        platform.setBizId(String.valueOf(up.getQueryId()));
        platform.setPileId(up.getChargingPileSn());
        //平台逻辑：预约类型 0:单次 1:循环
        platform.setAppointmentModel(0);
        List<TimedChargeQueryDto> dataList = new ArrayList<>();
        // Status 0 sends an empty, non-null data list, so the platform still gets a reply for the
        // query id.
        if (status != 0) {
            TimedChargeQueryDto entity = new TimedChargeQueryDto();
            // The gun is fixed at 0, so the gun id is looked up for gun 0 of the pile.
            entity.setGunNum(0);
            entity.setGunId(cacheUtil.getGunId(platform.getPileId(), entity.getGunNum()));
            entity.setAppointmentMode(String.valueOf(TimingTypeEnum.SINGLE.getCode()));


            // Times are read in UTC, not in the server's zone; a null start or end time throws
            // here.
            int startHour = up.getTimingChargeStartTime().toInstant().atZone(ZoneOffset.UTC).getHour();
            int startMinute = up.getTimingChargeStartTime().toInstant().atZone(ZoneOffset.UTC).getMinute();
            int endHour = up.getTimingChargeEndTime().toInstant().atZone(ZoneOffset.UTC).getHour();
            int endMinute = up.getTimingChargeEndTime().toInstant().atZone(ZoneOffset.UTC).getMinute();
            // Values below 10 get a leading zero, so 7 becomes "07" while 15 stays "15".
            entity.setStartHour(String.valueOf(startHour < 10 ? "0" + startHour : startHour));
            entity.setEndHour(String.valueOf(endHour < 10 ? "0" + endHour : endHour));
            entity.setStartMin(String.valueOf(startMinute < 10 ? "0" + startMinute : startMinute));
            entity.setEndMin(String.valueOf(endMinute < 10 ? "0" + endMinute : endMinute));

            // The start flag carries the raw timing status, which is non-zero on this path.
            entity.setStartFlag((int) up.getTimingStatus());
            dataList.add(entity);
        }
        platform.setDataList(dataList);
        return Arrays.asList(platform);
    }


    public MTInviteChargeQuerySingleUpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }
}
