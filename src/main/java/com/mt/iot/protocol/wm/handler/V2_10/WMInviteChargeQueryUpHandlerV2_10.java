/*
 * Splits a pile's reply to a timed-charge query into two platform messages, one for periodic
 * timers and one for single timers. Each timer record is turned into a query entry that holds its
 * id, gun, resolved gun id, start flag, mode and times. Periodic records also decode their
 * repeat-week value into weekday flags. A record whose type matches neither mode is dropped. Both
 * messages are always returned, periodic first, even when one or both lists are empty.
 */
package com.mt.iot.protocol.wm.handler.V2_10;

import com.mt.iot.datapack.bean.dto.WmInviteChargeDto;
import com.mt.iot.enums.TimingTypeEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.dto.TimedChargeQueryDto;
import com.mt.iot.model.up.TimedChargeQueryToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackInviteChargeQueryRespV2_10;
import com.mt.iot.service.cache.CacheUtil;
import com.mt.iot.util.DataPackUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WMInviteChargeQueryUpHandlerV2_10 implements UpHandler<WmDataPackInviteChargeQueryRespV2_10> {


    /**
     * Cache used to map the pile serial number and gun number to a gun id.
     */
    private CacheUtil cacheUtil;

    public WMInviteChargeQueryUpHandlerV2_10(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;

    }

    @Override
    public List<BizBaseData> handle(WmDataPackInviteChargeQueryRespV2_10 wmDataPackInviteChargeQueryRespV2_10) throws UpHandleException {
        String chargingPileSn = wmDataPackInviteChargeQueryRespV2_10.getChargingPileSn();
        List<TimedChargeQueryDto> singleList = new ArrayList<>();
        List<TimedChargeQueryDto> periodicList = new ArrayList<>();
        List<WmInviteChargeDto> list = wmDataPackInviteChargeQueryRespV2_10.getList();
        if (list != null) {
            for (WmInviteChargeDto wmInviteChargeDto : list) {
                byte inviteType = wmInviteChargeDto.getInviteType();
                TimedChargeQueryDto timedChargeQueryDto = new TimedChargeQueryDto();
                timedChargeQueryDto.setTimerId(wmInviteChargeDto.getInviteId());
                timedChargeQueryDto.setGunNum((int) wmInviteChargeDto.getGunNum());
                // The gun number must be set before this lookup, because the lookup reads it back
                // from the entry.
                timedChargeQueryDto.setGunId(cacheUtil.getGunId(chargingPileSn, timedChargeQueryDto.getGunNum()));
                timedChargeQueryDto.setStartFlag((int) wmInviteChargeDto.getInviteState());
                // The mode is the raw type byte written as a decimal string, such as "1" for a
                // type byte of 1.
                timedChargeQueryDto.setAppointmentMode(String.valueOf(inviteType));
                // Hours and minutes become plain decimal strings with no zero padding, so 7
                // becomes "7".
                timedChargeQueryDto.setStartHour(String.valueOf(wmInviteChargeDto.getStartHour()));
                timedChargeQueryDto.setStartMin(String.valueOf(wmInviteChargeDto.getStartMinutes()));
                timedChargeQueryDto.setEndHour(String.valueOf(wmInviteChargeDto.getEndHour()));
                timedChargeQueryDto.setEndMin(String.valueOf(wmInviteChargeDto.getEndMinutes()));
                // The enum code is narrowed to a byte so it can be compared with the raw type
                // byte.
                if (inviteType == TimingTypeEnum.PERIODIC.getCode().byteValue()) {
                    // The repeat-week string must be at least 8 characters long, or the substring
                    // calls that follow throw.
                    String repeatWeekStr = DataPackUtil.repeatWeekToStr(wmInviteChargeDto.getRepeatWeek());
                    String substring = repeatWeekStr.substring(repeatWeekStr.length() - 1);
                    // The seven characters before the last one are parsed as base-2 digits and
                    // cast to a byte; for example "0000101" gives 5, and that byte is decoded into
                    // day numbers.
                    List<Integer> list1 = DataPackUtil.readRepeatWeek((byte) Integer.parseInt(repeatWeekStr.substring(repeatWeekStr.length() - 8, repeatWeekStr.length() - 1), 2));
                    // Day numbers 1 to 7 set the Monday through Sunday flags to 1; any other
                    // number is ignored, and unlisted days are left untouched.
                    for (Integer integer : list1) {
                        if (integer == 1) {
                            timedChargeQueryDto.setMondayStart(1);
                        } else if (integer == 2) {
                            timedChargeQueryDto.setTuesdayStart(1);
                        } else if (integer == 3) {
                            timedChargeQueryDto.setWednesdayStart(1);
                        } else if (integer == 4) {
                            timedChargeQueryDto.setThursdayStart(1);
                        } else if (integer == 5) {
                            timedChargeQueryDto.setFridayStart(1);
                        } else if (integer == 6) {
                            timedChargeQueryDto.setSaturdayStart(1);
                        } else if (integer == 7) {
                            timedChargeQueryDto.setSundayStart(1);
                        }
                    }
                    periodicList.add(timedChargeQueryDto);
                } else if (inviteType == TimingTypeEnum.SINGLE.getCode().byteValue()) {
                    singleList.add(timedChargeQueryDto);
                }
            }
        }
        // Both messages share the packet's trace id and pile serial number and differ only in mode
        // and list.
        TimedChargeQueryToPlatform timedChargeQueryToPlatformPeriodic = new TimedChargeQueryToPlatform();
        timedChargeQueryToPlatformPeriodic.setBizId(String.valueOf(wmDataPackInviteChargeQueryRespV2_10.getTraceId()));
        timedChargeQueryToPlatformPeriodic.setPileId(chargingPileSn);
        timedChargeQueryToPlatformPeriodic.setAppointmentModel(TimingTypeEnum.PERIODIC.getCode());
        timedChargeQueryToPlatformPeriodic.setDataList(periodicList);

        TimedChargeQueryToPlatform timedChargeQueryToPlatformSingle = new TimedChargeQueryToPlatform();
        timedChargeQueryToPlatformSingle.setBizId(String.valueOf(wmDataPackInviteChargeQueryRespV2_10.getTraceId()));
        timedChargeQueryToPlatformSingle.setPileId(chargingPileSn);
        timedChargeQueryToPlatformSingle.setAppointmentModel(TimingTypeEnum.SINGLE.getCode());
        timedChargeQueryToPlatformSingle.setDataList(singleList);


        return Arrays.asList(timedChargeQueryToPlatformPeriodic, timedChargeQueryToPlatformSingle);
    }



}
