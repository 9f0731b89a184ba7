/*
 * Converts one off-peak charging request into MT down messages for a single pile. Each schedule
 * entry becomes a period timing charge control message, and an optional fixed-value SET message
 * follows for the off-peak enable flag and another for the delay enable flag. The result list
 * keeps that order: schedules first, then enable, then delay. Every message carries the request's
 * pile id. When nothing is produced the method returns null instead of an empty list.
 */
package com.mt.iot.protocol.mt.handler;

import cn.hutool.core.collection.CollUtil;

import com.mt.iot.enums.ConfItemEnum;
import com.mt.iot.enums.FixedValueOperationCodeEnum;
import com.mt.iot.model.down.OffPeakHourToParser;
import com.mt.iot.model.dto.OffPeakHourDto;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTPeriodTimingChargeControlDown;
import com.mt.iot.protocol.mt.model.MTPileFixedValueConfDown;

import java.util.ArrayList;
import java.util.List;

/**
 * mt错峰充电下行适配器
 */
public class MTOffPeakHourDownHandler extends ProtocolDownHandler<OffPeakHourToParser> {

    public MTOffPeakHourDownHandler(MTProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(OffPeakHourToParser offPeakHourToParser) throws DownHandleException {
        List<BaseProtocolData> result = new ArrayList<>();

        String pileId = offPeakHourToParser.getPileId();

        List<OffPeakHourDto> dataList = offPeakHourToParser.getDataList();
        // A null or empty schedule list produces no timing messages, but the enable and delay
        // flags are still checked below.
        if (CollUtil.isNotEmpty(dataList)) {
            for (OffPeakHourDto offPeakHourDto : dataList) {
                MTPeriodTimingChargeControlDown timingChargeControlDown = new MTPeriodTimingChargeControlDown();
                timingChargeControlDown.setTimerId(offPeakHourDto.getInviteId());
                timingChargeControlDown.setControlCode((byte)3);
                timingChargeControlDown.setStatusCode((byte)1);
                // The narrowing casts keep only the low 8 bits of each time field; a null hour or
                // minute throws NullPointerException from intValue().
                timingChargeControlDown.setStartHour((byte)offPeakHourDto.getStartHour().intValue());
                timingChargeControlDown.setStartMinutes((byte)offPeakHourDto.getStartMinutes().intValue());
                timingChargeControlDown.setEndHour((byte)offPeakHourDto.getEndHour().intValue());
                timingChargeControlDown.setEndMinutes((byte)offPeakHourDto.getEndMinutes().intValue());

                // Builds an 8-character binary mask: a fixed leading 0, then Sunday down to
                // Monday, so Monday is the lowest bit. With Monday and Friday enabled the mask is
                // "00010001", which is 17.
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("0");
                // Only a value of exactly 1 sets a day's bit; null or any other value leaves it 0.
                if (offPeakHourDto.getSundayStart() != null && offPeakHourDto.getSundayStart().intValue() == 1) {
                    stringBuffer.append("1");
                } else {
                    stringBuffer.append("0");
                }

                if (offPeakHourDto.getSaturdayStart() != null && offPeakHourDto.getSaturdayStart().intValue() == 1) {
                    stringBuffer.append("1");
                } else {
                    stringBuffer.append("0");
                }

                if (offPeakHourDto.getFridayStart() != null && offPeakHourDto.getFridayStart().intValue() == 1) {
                    stringBuffer.append("1");
                } else {
                    stringBuffer.append("0");
                }

                if (offPeakHourDto.getThursdayStart() != null && offPeakHourDto.getThursdayStart().intValue() == 1) {
                    stringBuffer.append("1");
                } else {
                    stringBuffer.append("0");
                }

                if (offPeakHourDto.getWednesdayStart() != null && offPeakHourDto.getWednesdayStart().intValue() == 1) {
                    stringBuffer.append("1");
                } else {
                    stringBuffer.append("0");
                }

                if (offPeakHourDto.getTuesdayStart() != null && offPeakHourDto.getTuesdayStart().intValue() == 1) {
                    stringBuffer.append("1");
                } else {
                    stringBuffer.append("0");
                }

                if (offPeakHourDto.getMondayStart() != null && offPeakHourDto.getMondayStart().intValue() == 1) {
                    stringBuffer.append("1");
                } else {
                    stringBuffer.append("0");
                }
                // The leading 0 caps the mask at "01111111" (127), so the byte cast never turns it
                // negative.
                timingChargeControlDown.setRepeatWeek((byte)Integer.parseInt(stringBuffer.toString(), 2));

                timingChargeControlDown.setChargingPileSn(pileId);
                result.add(timingChargeControlDown);
            }
        }


        // A message is added only when the flag is non-null; a null flag produces no message for
        // that setting.
        if (offPeakHourToParser.getOffPeakHourEnable() != null) {
            MTPileFixedValueConfDown pileFixedValueConfDown = new MTPileFixedValueConfDown();
            // bizId must be a decimal integer string or NumberFormatException is thrown; the short
            // cast keeps the low 16 bits, so 70000 becomes 4464. Both fixed-value messages get
            // this same confId.
            pileFixedValueConfDown.setConfId((short)Integer.parseInt(offPeakHourToParser.getBizId()));
            pileFixedValueConfDown.setConfItemEnum(ConfItemEnum.OFF_PEAK_HOUR_ENABLE);
            pileFixedValueConfDown.setOperationCode(FixedValueOperationCodeEnum.SET);
            pileFixedValueConfDown.setFixedValue(offPeakHourToParser.getOffPeakHourEnable());
            pileFixedValueConfDown.setChargingPileSn(pileId);
            result.add(pileFixedValueConfDown);
        }

        if (offPeakHourToParser.getDelayEnable() != null) {
            MTPileFixedValueConfDown pileFixedValueConfDown = new MTPileFixedValueConfDown();
            pileFixedValueConfDown.setConfId((short)Integer.parseInt(offPeakHourToParser.getBizId()));
            pileFixedValueConfDown.setConfItemEnum(ConfItemEnum.OFF_PEAK_HOUR_DELAY_ENABLE);
            pileFixedValueConfDown.setOperationCode(FixedValueOperationCodeEnum.SET);
            pileFixedValueConfDown.setFixedValue(offPeakHourToParser.getDelayEnable());
            pileFixedValueConfDown.setChargingPileSn(pileId);
            result.add(pileFixedValueConfDown);
        }

        // An empty list is replaced with null, so callers receive null rather than an empty list
        // when there is nothing to send.
        if (!CollUtil.isNotEmpty(result)) {
            result = null;
        }
        return result;
    }

}
