/*
 * Converts charging-pile data between the Wm-prefixed DTOs and the model DTOs, and between the
 * integer codes and enums of the MT and WM begin signs. The ToB/ToP method pairs copy rate and
 * billing schedules in each direction. The duration and occupied-billing pairs route their
 * segments through minNumberToTimeRange and timeRangeToMinNumber, which translate between counts
 * of 30-minute slots and clock ranges laid end to end from midnight. The other methods are
 * stateless lookup tables from one code to another. The class holds no fields, so calls need no
 * particular order.
 */
package com.mt.iot.util;

import cn.hutool.core.collection.CollUtil;

import com.mt.iot.datapack.bean.dto.WmChargeModelDto;
import com.mt.iot.datapack.bean.dto.WmDurationChargeModelDto;
import com.mt.iot.datapack.bean.dto.WmDurationModelDto;
import com.mt.iot.datapack.bean.dto.WmOccupiedBillingModeDetailDto;
import com.mt.iot.datapack.bean.dto.WmOccupiedBillingModeDto;
import com.mt.iot.datapack.bean.dto.WmTimeIntervalChargeModelDto;
import com.mt.iot.enums.BeginSignEnum;
import com.mt.iot.enums.CardReadResultEnum;
import com.mt.iot.enums.ChargeModeEnum;
import com.mt.iot.enums.LoginResultEnum;
import com.mt.iot.enums.StartChargeResultEnum;
import com.mt.iot.enums.TimedChargeSetOperationEnum;
import com.mt.iot.enums.TimedChargeSetResultEnum;
import com.mt.iot.model.dto.DurationChargeModelDto;
import com.mt.iot.model.dto.DurationModelDto;
import com.mt.iot.model.dto.MinNumberToTimeRangeDto;
import com.mt.iot.model.dto.MinNumberToTimeRangeRespDto;
import com.mt.iot.model.dto.OccupiedBillingModeDetailDto;
import com.mt.iot.model.dto.OccupiedBillingModeDto;
import com.mt.iot.model.dto.RateModelDto;
import com.mt.iot.model.dto.TimeIntervalChargeModelDto;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * All methods are static, and each builds fresh output or returns a code by reading its argument
 * through getters only.
 */
public class CvsUtil {

    /**
     * 转换网关业务ID：截断为 short 后取无符号值
     */
    public static String cvsBizId(String orderNo) {
        // Blank input returns null before parsing; any other text must parse as an int, otherwise
        // Integer.parseInt throws NumberFormatException.
        if (StringUtils.isBlank(orderNo)) {
            return null;
        }

        // The short cast keeps only the low 16 bits and toUnsignedInt reads them as 0 to 65535, so
        // the result wraps every 65536: "70000" gives 4464, "65536" gives 0 and "-1" gives 65535.
        return String.valueOf(Short.toUnsignedInt((short) Integer.parseInt(orderNo)));
    }

    /**
     * Builds the model-side duration charge model from the Wm form; a null argument returns null,
     * and an input list that is null or empty leaves the matching output list unset rather than
     * empty.
     */
    public static DurationChargeModelDto cvsDurationChargeModelToB(WmDurationChargeModelDto wmDurationChargeModelDto) {
        if (wmDurationChargeModelDto == null) {
            return null;
        }
        DurationChargeModelDto b = new DurationChargeModelDto();
        List<WmTimeIntervalChargeModelDto> collect = wmDurationChargeModelDto.getWmTimeIntervalChargeModelDtoList();
        if (CollUtil.isNotEmpty(collect)) {
            List<TimeIntervalChargeModelDto> list = new ArrayList<>();

            for (WmTimeIntervalChargeModelDto chargeModelDto : collect) {
                TimeIntervalChargeModelDto tmp = new TimeIntervalChargeModelDto();
                // Start hour and minutes are widened to int and the electric rate is copied as is,
                // keeping list order.
                tmp.setStartHour((int) chargeModelDto.getStartHour());
                tmp.setStartMinutes((int) chargeModelDto.getStartMinutes());
                tmp.setElectricRate(chargeModelDto.getElectricRate());
                list.add(tmp);
            }
            b.setTimeIntervalChargeModelDtoList(list);
        }

        Collection<WmDurationModelDto> wmDurationModelDtoList = wmDurationChargeModelDto.getWmDurationModelDtoList();
        if (CollUtil.isNotEmpty(wmDurationModelDtoList)) {
            // Each Wm entry gives a segment length as a count of 30-minute slots, passed in order
            // so minNumberToTimeRange can chain them from midnight; sizes 16 and 32 give 00:00 to
            // 08:00 and 08:00 onward.
            List<MinNumberToTimeRangeDto> collect1 = wmDurationModelDtoList.stream().map(it -> {
                MinNumberToTimeRangeDto minNumberToTimeRangeDto = new MinNumberToTimeRangeDto();
                minNumberToTimeRangeDto.setTimeIntervalSize((short) it.getTimeIntervalSize());
                minNumberToTimeRangeDto.setServiceRate(it.getServiceRate());
                return minNumberToTimeRangeDto;
            }).collect(Collectors.toList());
            // Not null here because the input was checked non-empty; the last returned range has
            // null end hour and minutes, and these are copied through as null.
            List<MinNumberToTimeRangeRespDto> minNumberToTimeRangeRespDtos = minNumberToTimeRange(collect1);
            List<DurationModelDto> list = minNumberToTimeRangeRespDtos.stream().map(it -> {
                DurationModelDto durationModelDto = new DurationModelDto();
                durationModelDto.setStartHour(it.getStartHour());
                durationModelDto.setStartMinutes(it.getStartMinutes());
                durationModelDto.setEndHour(it.getEndHour());
                durationModelDto.setEndMinutes(it.getEndMinutes());
                durationModelDto.setServiceRate(it.getServiceRate());
                return durationModelDto;
            }).collect(Collectors.toList());
            b.setDurationModelDtoList(list);
        }
        return b;
    }

    /**
     * Reverse of cvsDurationChargeModelToB; a null argument returns null, and empty or null input
     * lists leave the output lists unset.
     */
    public static WmDurationChargeModelDto cvsDurationChargeModelToP(DurationChargeModelDto durationChargeModelDto) {
        if (durationChargeModelDto == null) {
            return null;
        }
        WmDurationChargeModelDto p = new WmDurationChargeModelDto();

        List<TimeIntervalChargeModelDto> timeIntervalChargeModelDtoList = durationChargeModelDto.getTimeIntervalChargeModelDtoList();
        if (CollUtil.isNotEmpty(timeIntervalChargeModelDtoList)) {
            List<WmTimeIntervalChargeModelDto> list = new ArrayList<>();

            for (TimeIntervalChargeModelDto timeIntervalChargeModelDto : timeIntervalChargeModelDtoList) {
                WmTimeIntervalChargeModelDto tmp = new WmTimeIntervalChargeModelDto();
                // byteValue keeps the low 8 bits, so hours 0 to 23 and minutes 0 to 59 pass
                // unchanged; a null start hour or minute throws NullPointerException.
                tmp.setStartHour(timeIntervalChargeModelDto.getStartHour().byteValue());
                tmp.setStartMinutes(timeIntervalChargeModelDto.getStartMinutes().byteValue());
                tmp.setElectricRate(timeIntervalChargeModelDto.getElectricRate());
                list.add(tmp);
            }
            p.setWmTimeIntervalChargeModelDtoList(list);
        }


        List<DurationModelDto> durationModelDtoList = durationChargeModelDto.getDurationModelDtoList();
        if (CollUtil.isNotEmpty(durationModelDtoList)) {
            List<WmDurationModelDto> list = new ArrayList<>();

            for (DurationModelDto durationModelDto : durationModelDtoList) {
                WmDurationModelDto tmp = new WmDurationModelDto();
                // Turns the clock range back into a slot count, so 08:00 to 12:30 gives 9; a range
                // with a null end, as minNumberToTimeRange makes for the last segment, yields -1,
                // and byteValue keeps it as -1.
                Integer integer = timeRangeToMinNumber(durationModelDto.getStartHour()
                        , durationModelDto.getStartMinutes()
                        , durationModelDto.getEndHour()
                        , durationModelDto.getEndMinutes());
                tmp.setTimeIntervalSize(integer.byteValue());
                tmp.setServiceRate(durationModelDto.getServiceRate());
                list.add(tmp);
            }
            p.setWmDurationModelDtoList(list);
        }
        return p;
    }

    /**
     * Maps card-read result codes 0 to 6 onto the seven constants in the order listed; null or any
     * other value returns null.
     */
    public static CardReadResultEnum cvsMtCardReadResultEnum(Integer cardReadResultEnum) {

        if (cardReadResultEnum == null) {
            return null;
        }

        if (cardReadResultEnum == 0) {
            return CardReadResultEnum.SUCCESS;
        }
        if (cardReadResultEnum == 1) {
            return CardReadResultEnum.READ_CARD_TIME_OUT;
        }
        if (cardReadResultEnum == 2) {
            return CardReadResultEnum.REPEAT_CARD;
        }
        if (cardReadResultEnum == 3) {
            return CardReadResultEnum.WHITE_LIST_FULL;
        }
        if (cardReadResultEnum == 4) {
            return CardReadResultEnum.STORAGE_FAILED;
        }
        if (cardReadResultEnum == 5) {
            return CardReadResultEnum.CARD_READER_ABNORMAL_COMMUNICATION;
        }
        if (cardReadResultEnum == 6) {
            return CardReadResultEnum.OTHER_REASON;
        }
        return null;
    }

    /**
     * Only codes 1, 2 and 3 map to charge modes; null and any other value give null.
     */
    public static ChargeModeEnum cvsMtChargeMode(Integer mode) {

        if (mode == null) {
            return null;
        }

        if (mode == 1) {
            return ChargeModeEnum.CARD;
        }
        if (mode == 2) {
            return ChargeModeEnum.PLATFORM_OR_APP;
        }
        if (mode == 3) {
            return ChargeModeEnum.DIRECT_CHARGING;
        }
        return null;
    }

    /**
     * Remaps only codes 23 to 30 and returns every other code unchanged, negatives included; the
     * table does not keep order, since 26 becomes 31 while 27 becomes 26.
     */
    public static Integer cvsMtStopCause(Integer stopCause) {

        if (stopCause == null) {
            return null;
        }

        if (stopCause == 23) {
            return 27;
        }
        if (stopCause == 24) {
            return 28;
        }
        if (stopCause == 25) {
            return 30;
        }
        if (stopCause == 26) {
            return 31;
        }
        if (stopCause == 27) {
            return 26;
        }
        if (stopCause == 28) {
            return 32;
        }
        if (stopCause == 29) {
            return 41;
        }
        if (stopCause == 30) {
            return 42;
        }
        return stopCause;
    }

    /**
     * Inverse of cvsToMtTimedChargeSetOperation: DELETE, MODIFY and ADD become 1, 2 and 3, and
     * null gives null.
     */
    public static Integer cvsMtTimedChargeSetOperationEnum(TimedChargeSetOperationEnum timedChargeSetOperationEnum) {
        if (timedChargeSetOperationEnum == null) {
            return null;
        }

        if (timedChargeSetOperationEnum == TimedChargeSetOperationEnum.DELETE) {
            return 1;
        }

        if (timedChargeSetOperationEnum == TimedChargeSetOperationEnum.MODIFY) {
            return 2;
        }

        if (timedChargeSetOperationEnum == TimedChargeSetOperationEnum.ADD) {
            return 3;
        }

        return null;
    }

    /**
     * Builds the model-side occupied billing mode; free time and maximum money are widened to int,
     * and the detail list is expanded into chained clock ranges in the same way as the duration
     * segments.
     */
    public static OccupiedBillingModeDto cvsOccupiedBillingModeToB(WmOccupiedBillingModeDto wmOccupiedBillingModeDto) {
        if (wmOccupiedBillingModeDto == null) {
            return null;
        }
        OccupiedBillingModeDto b = new OccupiedBillingModeDto();
        b.setFreeTime((int) wmOccupiedBillingModeDto.getFreeTime());
        b.setOccupiedMaxMoney((int) wmOccupiedBillingModeDto.getOccupiedMaxMoney());

        Collection<WmOccupiedBillingModeDetailDto> dataList = wmOccupiedBillingModeDto.getDataList();
        if (CollUtil.isNotEmpty(dataList)) {
            List<MinNumberToTimeRangeDto> collect1 = dataList.stream().map(it -> {
                MinNumberToTimeRangeDto minNumberToTimeRangeDto = new MinNumberToTimeRangeDto();
                // Each detail's size is a 30-minute slot count passed without conversion, and list
                // order fixes where each range starts.
                minNumberToTimeRangeDto.setTimeIntervalSize(it.getTimeIntervalSize());
                minNumberToTimeRangeDto.setServiceRate(it.getServiceRate());
                return minNumberToTimeRangeDto;
            }).collect(Collectors.toList());

            List<MinNumberToTimeRangeRespDto> minNumberToTimeRangeRespDtos = minNumberToTimeRange(collect1);
            List<OccupiedBillingModeDetailDto> collect = minNumberToTimeRangeRespDtos.stream().map(it -> {
                OccupiedBillingModeDetailDto occupiedBillingModeDetailDto = new OccupiedBillingModeDetailDto();
                occupiedBillingModeDetailDto.setStartHour(it.getStartHour());
                occupiedBillingModeDetailDto.setStartMinutes(it.getStartMinutes());
                occupiedBillingModeDetailDto.setEndHour(it.getEndHour());
                occupiedBillingModeDetailDto.setEndMinutes(it.getEndMinutes());
                occupiedBillingModeDetailDto.setServiceRate(it.getServiceRate());
                return occupiedBillingModeDetailDto;
            }).collect(Collectors.toList());
            // Left unset when the input list is null or empty; otherwise the last detail carries
            // null end hour and minutes.
            b.setDataList(collect);
        }
        return b;
    }

    /**
     * Reverse of cvsOccupiedBillingModeToB; free time and maximum money are narrowed with
     * shortValue, which keeps the low 16 bits, and a null value for either throws
     * NullPointerException.
     */
    public static WmOccupiedBillingModeDto cvsOccupiedBillingModeToP(OccupiedBillingModeDto occupiedBillingModeDto) {
        if (occupiedBillingModeDto == null) {
            return null;
        }
        WmOccupiedBillingModeDto p = new WmOccupiedBillingModeDto();

        p.setFreeTime(occupiedBillingModeDto.getFreeTime().shortValue());
        p.setOccupiedMaxMoney(occupiedBillingModeDto.getOccupiedMaxMoney().shortValue());

        List<OccupiedBillingModeDetailDto> dataList = occupiedBillingModeDto.getDataList();
        if (CollUtil.isNotEmpty(dataList)) {
            List<WmOccupiedBillingModeDetailDto> newList = new ArrayList<>();

            for (OccupiedBillingModeDetailDto it : dataList) {
                WmOccupiedBillingModeDetailDto wmOccupiedBillingModeDetailDto = new WmOccupiedBillingModeDetailDto();
                // Collapses each clock range into a slot count; the open-ended last detail, whose
                // end is null, becomes -1.
                Integer timeIntervalSize = timeRangeToMinNumber(it.getStartHour()
                        , it.getStartMinutes()
                        , it.getEndHour()
                        , it.getEndMinutes());

                wmOccupiedBillingModeDetailDto.setTimeIntervalSize(timeIntervalSize.shortValue());
                wmOccupiedBillingModeDetailDto.setServiceRate(it.getServiceRate());
                newList.add(wmOccupiedBillingModeDetailDto);
            }
            p.setDataList(newList);
        }
        return p;
    }

    /**
     * Copies each rate segment field by field in list order; unlike the schedule converters, an
     * empty input returns an empty list, and only null input returns null.
     */
    public static List<RateModelDto> cvsRateModeToB(List<WmChargeModelDto> wmChargeModelDto) {

        if (wmChargeModelDto == null) {
            return null;
        }

        List<RateModelDto> list = new ArrayList<RateModelDto>(  );

        for ( WmChargeModelDto wmChargeModelDto1 : wmChargeModelDto ) {
            RateModelDto rateModel = new RateModelDto();

            rateModel.setStartHour( (int) wmChargeModelDto1.getStartHour() );
            rateModel.setStartMinutes( (int) wmChargeModelDto1.getStartMinutes() );
            rateModel.setElectricRate( wmChargeModelDto1.getElectricRate() );
            rateModel.setServiceRate( wmChargeModelDto1.getServiceRate() );

            list.add( rateModel );
        }

        return list;
    }

    /**
     * Reverse of cvsRateModeToB; start hour and minutes go through byteValue, so a null value
     * throws NullPointerException and values outside -128 to 127 wrap.
     */
    public static List<WmChargeModelDto> cvsRateModeToP(List<RateModelDto> rateModeDto) {

        if (rateModeDto == null) {
            return null;
        }

        List<WmChargeModelDto> list = new ArrayList<WmChargeModelDto>( );

        for ( RateModelDto rateModelDto1 : rateModeDto ) {
            WmChargeModelDto wmChargeModelDto = new WmChargeModelDto();

            wmChargeModelDto.setStartHour( rateModelDto1.getStartHour().byteValue() );
            wmChargeModelDto.setStartMinutes( rateModelDto1.getStartMinutes().byteValue() );
            wmChargeModelDto.setElectricRate( rateModelDto1.getElectricRate() );
            wmChargeModelDto.setServiceRate( rateModelDto1.getServiceRate() );

            list.add( wmChargeModelDto );
        }

        return list;
    }

    /**
     * Translates a start-charge result into a StartChargeResultEnum code, choosing the table by
     * begin sign; a null code, a blank or unknown sign, or an unmatched code all give null.
     */
    public static Integer cvsStartChargeResultEnum(Integer startChargeResultEnum,String beginSign) {

        if (startChargeResultEnum == null) {
            return null;
        }
        if(StringUtils.isBlank(beginSign) ){
            return null;
        }

        // MT codes 0 to 5 map one to one onto six constants; anything else falls through to the
        // final null.
        if (BeginSignEnum.MT.getCode().equals(beginSign)) {
            if (startChargeResultEnum == 0) {
                return StartChargeResultEnum.ACCEPT.getCode();
            }

            if (startChargeResultEnum == 1) {
                return StartChargeResultEnum.PILE_FAULT.getCode();
            }

            if (startChargeResultEnum == 2) {
                return StartChargeResultEnum.PILE_NOT_CONNECT.getCode();
            }
            if (startChargeResultEnum == 3) {
                return StartChargeResultEnum.ILLEGAL_TIMING.getCode();
            }
            if (startChargeResultEnum == 4) {
                return StartChargeResultEnum.NOT_CONTROL_MODEL.getCode();
            }
            if (startChargeResultEnum == 5) {
                return StartChargeResultEnum.OTHER.getCode();
            }
        } else if (BeginSignEnum.WM.getCode().equals(beginSign)) {
            // WM codes 0, 6, 7 and 111 are matched first, and code 0 shares ACCEPT with the MT
            // table.
            if (startChargeResultEnum == 0) {
                return StartChargeResultEnum.ACCEPT.getCode();
            }

            if (startChargeResultEnum == 6) {
                return StartChargeResultEnum.PILE_LOCK.getCode();
            }

            if (startChargeResultEnum == 7) {
                return StartChargeResultEnum.PILE_REFUSE.getCode();
            }
            if (startChargeResultEnum == 111) {
                return StartChargeResultEnum.MODE_NOT_MATCH.getCode();
            }

            // Any other WM code is looked up with 100 added, so 3 is looked up as 103; a null
            // lookup result falls through to the final null.
            StartChargeResultEnum startChargeResultEnum1 = StartChargeResultEnum.getStartChargeResultEnum(startChargeResultEnum+100);
            if(startChargeResultEnum1 !=null){
                return startChargeResultEnum1.getCode();
            }
        }
        return null;
    }

    /**
     * Picks the WM or MT stop-cause table by begin sign; a blank or unknown sign gives null, and a
     * null stopCause reaches the chosen table, which returns null.
     */
    public static Integer cvsStopCause(Integer stopCause,String beginSign) {

        if(StringUtils.isBlank(beginSign)){
            return null;
        }

        if (BeginSignEnum.WM.getCode().equals(beginSign)) {
            return cvsWmStopCause(stopCause);
        } else if (BeginSignEnum.MT.getCode().equals(beginSign)) {
            return cvsMtStopCause(stopCause);
        }

        return null;
    }

    /**
     * Maps result codes 0 to 5 and 111 to TimedChargeSetResultEnum codes.
     */
    public static Integer cvsTimedChargeSetResult(Integer timedChargeSetResult) {

        if (timedChargeSetResult == null) {
            return null;
        }
        switch ( timedChargeSetResult.intValue() ) {
            case 0:
                return TimedChargeSetResultEnum.SUCCESS.getCode();
            case 1:
                return TimedChargeSetResultEnum.STORAGE_FAILED.getCode();
            case 2:
                return TimedChargeSetResultEnum.ORDER_FULL.getCode();
            case 3:
                return TimedChargeSetResultEnum.NOT_INSERT_GUN.getCode();
            case 4:
                return TimedChargeSetResultEnum.NO_SET_RATE.getCode();
            case 5:
                return  TimedChargeSetResultEnum.DATA_EXCEPTION.getCode();
            case 111:
                return TimedChargeSetResultEnum.MODE_NOT_MATCH.getCode();
        }
        // Unmatched codes are returned unchanged rather than as null, so 9 returns 9.
        return timedChargeSetResult;
    }

    /**
     * Inverse of cvsMtTimedChargeSetOperationEnum: 1, 2 and 3 become DELETE, MODIFY and ADD, while
     * null and other values give null.
     */
    public static TimedChargeSetOperationEnum cvsToMtTimedChargeSetOperation(Integer cmd) {

        if(cmd ==null){
            return null;
        }
        if(cmd == 1){
            return TimedChargeSetOperationEnum.DELETE;
        }

        if(cmd == 2){
            return TimedChargeSetOperationEnum.MODIFY;
        }

        if(cmd == 3){
            return TimedChargeSetOperationEnum.ADD;
        }

        return null;
    }

    /**
     * 0 stays 0 and every other state is shifted up by 10, so 3 becomes 13 and -1 becomes 9; null
     * gives null.
     */
    public static Integer cvsUpgradeState(Integer state) {

        if(state == null){
            return null;
        }
        if(state == 0){
            return 0;
        }
        return 10+state;
    }


    /**
     * Maps WM charge-mode codes 0 to 9 to ChargeModeEnum codes and other values to null; a null
     * argument throws NullPointerException at the first intValue call, where the other converters
     * would return null.
     */
    public static Integer cvsWmChargeMode(Integer chargeMode) {
        if(chargeMode.intValue() == 0){
            return ChargeModeEnum.CARD.getCode();
        }

        if(chargeMode.intValue() == 1){
            return ChargeModeEnum.DIRECT_CHARGING.getCode();
        }

        if(chargeMode.intValue() == 2){
            return ChargeModeEnum.APPOINTMENT_START.getCode();
        }

        if(chargeMode.intValue() == 3){
            return ChargeModeEnum.PLATFORM_OR_APP.getCode();
        }

        if(chargeMode.intValue() == 4){
            return ChargeModeEnum.LOCAL_START.getCode();
        }

        if(chargeMode.intValue() == 5){
            return ChargeModeEnum.TIMING_START.getCode();
        }

        if(chargeMode.intValue() == 6){
            return ChargeModeEnum.BLUETOOTH_KEY.getCode();
        }

        if(chargeMode.intValue() == 7){
            return ChargeModeEnum.OCPP.getCode();
        }


        if(chargeMode.intValue() == 8){
            return ChargeModeEnum.MODBUS_TCP.getCode();
        }

        if(chargeMode.intValue() == 9){
            return ChargeModeEnum.MODBUS_RTU.getCode();
        }

        return null;
    }

    /**
     * Maps the five login results to 1 to 5; null or any other constant gives null.
     */
    public static Integer cvsWmLoginState(LoginResultEnum loginResultEnum) {

        if (loginResultEnum == null) {
            return null;
        }

        if (loginResultEnum == LoginResultEnum.ACCEPT) {
            return 1;
        }

        if (loginResultEnum == LoginResultEnum.PILE_NOT_EXIST) {
            return 2;
        }

        if (loginResultEnum == LoginResultEnum.WAITTING_REGISTERED) {
            return 3;
        }

        if (loginResultEnum == LoginResultEnum.PROGRAM_TYPE_INCONSISTENT) {
            return 4;
        }

        if (loginResultEnum == LoginResultEnum.TIME_OUT) {
            return 5;
        }

        return null;
    }

    /**
     * Remaps WM stop codes 1 to 38 onto another numbering: 1 becomes 23 and 16 becomes 15, while
     * 19, 20 and 21 map to themselves. Null gives null, and codes outside the table are returned
     * unchanged.
     */
    public static Integer cvsWmStopCause(Integer stopCause) {

        if (stopCause == null) {
            return null;
        }

        if(stopCause == 1){
            return 23;
        }

        if(stopCause == 2){
            return 18;
        }

        if(stopCause == 3){
            return 1;
        }

        if(stopCause == 4){
            return 2;
        }

        if(stopCause == 5){
            return 24;
        }

        if(stopCause == 6){
            return 25;
        }

        if(stopCause == 7){
            return 26;
        }

        if(stopCause == 8){
            return 3;
        }

        if(stopCause == 9){
            return 4;
        }

        if(stopCause == 10){
            return 5;
        }

        if(stopCause == 11){
            return 6;
        }

        if(stopCause == 12){
            return 7;
        }

        if(stopCause == 13){
            return 8;
        }

        if(stopCause == 14){
            return 9;
        }

        if(stopCause == 15){
            return 10;
        }

        if(stopCause == 16){
            return 15;
        }

        if(stopCause == 17){
            return 16;
        }

        if(stopCause == 18){
            return 17;
        }

        if(stopCause == 19){
            return 19;
        }

        if(stopCause == 20){
            return 20;
        }

        if(stopCause == 21){
            return 21;
        }

        if(stopCause == 22){
            return 11;
        }

        if(stopCause == 23){
            return 12;
        }

        if(stopCause == 24){
            return 13;
        }

        if(stopCause == 25){
            return 14;
        }

        if(stopCause == 26){
            return 22;
        }

        if(stopCause == 27){
            return 29;
        }

        if(stopCause == 28){
            return 30;
        }

        if(stopCause == 29){
            return 32;
        }
        if(stopCause == 30){
            return 33;
        }
        if(stopCause == 31){
            return 34;
        }
        if(stopCause == 32){
            return 35;
        }
        if(stopCause == 33){
            return 36;
        }
        if(stopCause == 34){
            return 37;
        }
        if(stopCause == 35){
            return 38;
        }
        if(stopCause == 36){
            return 39;
        }
        if(stopCause == 37){
            return 40;
        }
        if(stopCause == 38){
            return 41;
        }
        return stopCause;
    }


    /**
     * 30分钟编号转时间范围
     */
    static public List<MinNumberToTimeRangeRespDto> minNumberToTimeRange(List<MinNumberToTimeRangeDto> reqList) {

        // Null or empty input returns null, which the converters above avoid by checking first;
        // otherwise the result has one range per input, in input order.
        if (CollUtil.isEmpty(reqList)) {
            return null;
        }
        List<MinNumberToTimeRangeRespDto> respList = new ArrayList<>();

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");
        // Fixed midnight base; only its hour and minute are read, so the day itself never reaches
        // the output.
        LocalDateTime testTime = LocalDateTime.of(2023, 1, 1, 0, 0);

        for (MinNumberToTimeRangeDto it : reqList) {
            MinNumberToTimeRangeRespDto minNumberToTimeRangeRespDto = new MinNumberToTimeRangeRespDto();

            // The segment ends at its start plus size times 30 minutes, and testTime advances to
            // that end, so segments tile with no gaps. Running totals above 48 slots pass midnight
            // and wrap because only HH:mm is read; a total of 50 shows as 01:00.
            LocalDateTime localDateTime = testTime.plusMinutes(it.getTimeIntervalSize() * 30);

            // Formatting to HH:mm and splitting on the colon yields the hour and minute, so 08:30
            // gives 8 and 30.
            String[] s = testTime.format(formatter).split(":");
            String[] s1 = localDateTime.format(formatter).split(":");

            minNumberToTimeRangeRespDto.setStartHour(Integer.parseInt(s[0]));
            minNumberToTimeRangeRespDto.setStartMinutes(Integer.parseInt(s[1]));
            minNumberToTimeRangeRespDto.setEndHour(Integer.parseInt(s1[0]));
            minNumberToTimeRangeRespDto.setEndMinutes(Integer.parseInt(s1[1]));
            minNumberToTimeRangeRespDto.setServiceRate(it.getServiceRate());
            respList.add(minNumberToTimeRangeRespDto);
            testTime = localDateTime;
        }
        //最后一个区间的结束时间置空
        MinNumberToTimeRangeRespDto minNumberToTimeRangeRespDto = respList.get(respList.size() - 1);
        // respList is non-empty here because reqList was; once the end is dropped, the last
        // input's slot count is no longer recoverable, and timeRangeToMinNumber returns -1 for
        // that range.
        minNumberToTimeRangeRespDto.setEndHour(null);
        minNumberToTimeRangeRespDto.setEndMinutes(null);
        return respList;
    }


    /**
     * 时间范围转30分钟编号
     */
    static public Integer timeRangeToMinNumber(Integer startHour,
                                               Integer startMinutes,
                                               Integer endHour,
                                               Integer endMinutes) {
        // Only the end is checked: a null end gives -1, while a null start throws
        // NullPointerException on unboxing.
        if(endHour ==null || endMinutes==null){
            return -1;
        }
        
        // Counts 30-minute slots as two per hour plus the minute difference divided by 30,
        // truncated toward zero. 02:00 to 12:00 gives 20, 08:30 to 10:00 gives 4 + (-1) = 3, and
        // 08:00 to 09:15 gives 2, dropping the partial slot; an end before the start gives a
        // negative count.
        return (endHour - startHour) * 2 + (endMinutes - startMinutes) / 30;
    }

}
