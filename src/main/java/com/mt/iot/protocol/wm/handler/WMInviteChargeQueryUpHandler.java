/*
 * Translates a pile's reply listing its timed charging schedules into platform records. Each entry
 * becomes a TimedChargeQueryDto bound to the default gun, and its gun id is looked up in CacheUtil
 * by pile serial. Periodic entries also get weekday flags decoded from their repeat-week value.
 * Entries are split by type into a periodic list and a single list. The handler returns exactly
 * two platform messages, periodic first, both with the reply's trace id as bizId, even when a list
 * is empty.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.command.ConstantData;
import com.mt.iot.datapack.bean.dto.WmInviteChargeDto;
import com.mt.iot.enums.TimingTypeEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.dto.TimedChargeQueryDto;
import com.mt.iot.model.up.TimedChargeQueryToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackInviteChargeQueryResp;
import com.mt.iot.service.cache.CacheUtil;
import com.mt.iot.util.DataPackUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WMInviteChargeQueryUpHandler implements UpHandler<WmDataPackInviteChargeQueryResp> {

    private CacheUtil cacheUtil;

    public WMInviteChargeQueryUpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(WmDataPackInviteChargeQueryResp wmDataPackInviteChargeQueryResp) throws UpHandleException {
        String chargingPileSn = wmDataPackInviteChargeQueryResp.getChargingPileSn();
        List<TimedChargeQueryDto> chargeQueryDtosOne = new ArrayList<>();
        List<TimedChargeQueryDto> chargeQueryDtosTwo = new ArrayList<>();
        List<WmInviteChargeDto> list = wmDataPackInviteChargeQueryResp.getList();
        // A null entry list still yields both messages, each with an empty data list.
        if (list != null) {
            for (WmInviteChargeDto wmInviteChargeDto : list) {
                byte inviteType = wmInviteChargeDto.getInviteType();
                TimedChargeQueryDto timedChargeQueryDto = new TimedChargeQueryDto();
                timedChargeQueryDto.setTimerId(wmInviteChargeDto.getInviteId());
                timedChargeQueryDto.setStartFlag((int) wmInviteChargeDto.getInviteState());
                timedChargeQueryDto.setAppointmentMode(String.valueOf(inviteType));
                timedChargeQueryDto.setStartHour(String.valueOf(wmInviteChargeDto.getStartHour()));
                timedChargeQueryDto.setStartMin(String.valueOf(wmInviteChargeDto.getStartMinutes()));
                timedChargeQueryDto.setEndHour(String.valueOf(wmInviteChargeDto.getEndHour()));
                timedChargeQueryDto.setEndMin(String.valueOf(wmInviteChargeDto.getEndMinutes()));
                // Reply entries carry no gun number, so every entry is attributed to the default
                // gun before the gun id lookup uses it.
                timedChargeQueryDto.setGunNum(ConstantData.defaultGunCode);
                timedChargeQueryDto.setGunId(cacheUtil.getGunId(chargingPileSn, timedChargeQueryDto.getGunNum()));
                if (inviteType == TimingTypeEnum.PERIODIC.getCode().byteValue()) {
                    // The repeat-week string must be at least eight characters long, or the
                    // substring calls below throw StringIndexOutOfBoundsException.
                    String s = DataPackUtil.repeatWeekToStr(wmInviteChargeDto.getRepeatWeek());
                    String s2 = s.substring(s.length() - 1);
                    // Takes the seven characters just before the last one and parses them as base
                    // 2. For example, "0000101" gives 5, which is passed to readRepeatWeek as a
                    // byte; any character other than 0 or 1 throws NumberFormatException.
                    String s1 = s.substring(s.length() - 8, s.length() - 1);
                    List<Integer> integers = DataPackUtil.readRepeatWeek((byte) Integer.parseInt(s1, 2));
                    // Day numbers 1 to 7 set the Monday to Sunday flags to 1; any other number is
                    // ignored, and days not listed keep their default flag.
                    for (Integer integer : integers) {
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
                    chargeQueryDtosOne.add(timedChargeQueryDto);
                } else if (inviteType == TimingTypeEnum.SINGLE.getCode().byteValue()) {
                    chargeQueryDtosTwo.add(timedChargeQueryDto);
                }
            }
        }
        // Entries whose type is neither periodic nor single appear in neither message.
        TimedChargeQueryToPlatform timedChargeQueryToPlatform1 = new TimedChargeQueryToPlatform();
        timedChargeQueryToPlatform1.setBizId(String.valueOf(wmDataPackInviteChargeQueryResp.getTraceId()));
        timedChargeQueryToPlatform1.setPileId(chargingPileSn);
        timedChargeQueryToPlatform1.setAppointmentModel(TimingTypeEnum.PERIODIC.getCode());
        timedChargeQueryToPlatform1.setDataList(chargeQueryDtosOne);
        TimedChargeQueryToPlatform timedChargeQueryToPlatform2 = new TimedChargeQueryToPlatform();
        timedChargeQueryToPlatform2.setBizId(String.valueOf(wmDataPackInviteChargeQueryResp.getTraceId()));
        timedChargeQueryToPlatform2.setPileId(chargingPileSn);
        timedChargeQueryToPlatform2.setAppointmentModel(TimingTypeEnum.SINGLE.getCode());
        timedChargeQueryToPlatform2.setDataList(chargeQueryDtosTwo);
        return Arrays.asList(timedChargeQueryToPlatform1, timedChargeQueryToPlatform2);
    }
}
