/*
 * Turns a timed-charge setting request into one downlink command for the pile, choosing the
 * command by appointment mode and operation type. Before building anything, it caches the whole
 * request, keyed so that the uplink handlers can find it again by pile and timer id when the pile
 * answers. Mode 1 (weekly repeat) becomes a periodic control command carrying a weekday bitmask.
 * Mode 0 (one-off) becomes either a delete command or a start-charge command. Any other mode
 * returns an empty list.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.enums.TimedChargeSetOperationEnum;
import com.mt.iot.model.down.TimedChargeSetToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTPeriodTimingChargeControlDown;
import com.mt.iot.protocol.mt.model.MTSingleTimingChargeDelDown;
import com.mt.iot.protocol.mt.model.MTStartChargeDown;
import com.mt.iot.service.cache.CacheUtil;
import com.mt.iot.util.CvsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置定时充电(含一次性和按周重复),下行处理
 */
public class MTInviteChargeSetDownHandler extends ProtocolDownHandler<TimedChargeSetToParser> {

    /**
     * Shared cache that links this downlink request to the pile's later reply, which
     * MTInviteChargeSetUpHandler and MTInviteSingleDelUpHandler read.
     */
    private final CacheUtil cacheUtil;

    public MTInviteChargeSetDownHandler(MTProtocol protocol, CacheUtil cacheUtil) {
        super(protocol);
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BaseProtocolData> handle(TimedChargeSetToParser data) throws DownHandleException {
        // The request is cached first, even when the mode later matches no branch, so a reply can
        // still be matched to it by pile and timer id.
        cacheUtil.setTimedChargeSet(data);
        List<BaseProtocolData> list = new ArrayList<>();
        String appointmentMode = data.getAppointmentMode();
        TimedChargeSetOperationEnum operationType = data.getOperationType();
        // The appointment mode must be a numeric string; a null or non-numeric value throws
        // NumberFormatException before any command is built.
        if (Integer.parseInt(appointmentMode) == 1) {//按周重复
            MTPeriodTimingChargeControlDown down = new MTPeriodTimingChargeControlDown();
            down.setTimerId(data.getTimerId());
            // An operation type with no mapping gives null, which falls back to control code 0x00.
            Integer code = CvsUtil.cvsMtTimedChargeSetOperationEnum(data.getOperationType());
            code = code == null ? 0x00 : code;
            down.setControlCode(code.byteValue());
            //是否启用
            down.setStatusCode((byte) data.getStartFlag().intValue());
            // Hours and minutes are parsed as signed bytes, so values must be decimal strings from
            // -128 to 127; a leading zero such as "08" parses to 8.
            down.setStartHour(Byte.parseByte(data.getStartHour()));
            down.setStartMinutes(Byte.parseByte(data.getStartMin()));
            down.setEndHour(Byte.parseByte(data.getEndHour()));
            down.setEndMinutes(Byte.parseByte(data.getEndMin()));
            // Builds an 8-character binary string: a padding 0, then Sunday, Saturday, Friday,
            // Thursday, Wednesday, Tuesday and Monday, with 1 only where the day flag equals 1 and
            // null treated as 0.
            StringBuffer stringBuffer = new StringBuffer();
            //补位0 字节不使用
            stringBuffer.append("0");
            if (data.getSundayStart() != null && data.getSundayStart() == 1) {//定时充电开始使用周日
                stringBuffer.append("1");
            } else {
                stringBuffer.append("0");
            }
            if (data.getSaturdayStart() != null && data.getSaturdayStart() == 1) {//定时充电开始使用周六
                stringBuffer.append("1");
            } else {
                stringBuffer.append("0");
            }
            if (data.getFridayStart() != null && data.getFridayStart() == 1) {//定时充电开始使用周五
                stringBuffer.append("1");
            } else {
                stringBuffer.append("0");
            }
            if (data.getThursdayStart() != null && data.getThursdayStart() == 1) {//定时充电开始使用周四
                stringBuffer.append("1");
            } else {
                stringBuffer.append("0");
            }
            if (data.getWednesdayStart() != null && data.getWednesdayStart() == 1) {//定时充电开始使用周三
                stringBuffer.append("1");
            } else {
                stringBuffer.append("0");
            }
            if (data.getTuesdayStart() != null && data.getTuesdayStart() == 1) {//定时充电开始使用周二
                stringBuffer.append("1");
            } else {
                stringBuffer.append("0");
            }
            if (data.getMondayStart() != null && data.getMondayStart() == 1) {//定时充电开始使用周一
                stringBuffer.append("1");
            } else {
                stringBuffer.append("0");
            }
            // Parsed base 2, Monday plus Wednesday gives "00000101" = 5, Sunday alone gives
            // "01000000" = 64, and all days give 127, so the leading padding 0 keeps the value
            // within a byte.
            byte repeatWeek = (byte) Integer.parseInt(stringBuffer.toString(), 2);
            down.setRepeatWeek(repeatWeek);
            down.setChargingPileSn(data.getPileId());
            list.add(down);
        } else if (Integer.parseInt(appointmentMode) == 0) {//一次性
            // A one-off delete only needs the operation id; the pile's reply is handled by
            // MTInviteSingleDelUpHandler, not by the weekly-repeat reply handler.
            if (TimedChargeSetOperationEnum.DELETE == operationType) {//删除
                MTSingleTimingChargeDelDown down = new MTSingleTimingChargeDelDown();
                // The business id is truncated to 16 bits, so 70000 is sent as 4464; the reply
                // echoes this short back as its operation id.
                Integer bizId = Integer.valueOf(data.getBizId());
                down.setOperationId(bizId.shortValue());
                down.setChargingPileSn(data.getPileId());
                list.add(down);
                // Stores the id being deleted, so that MTInviteSingleDelUpHandler can recover the
                // timer id with getDelOneTimedChargeId, because its reply carries only the pile
                // and operation id.
                cacheUtil.setDelOneTimedChargeId(data);
            } else {
                // Any one-off operation other than delete becomes a start-charge command, with the
                // timer id as the order number and charge mode 1.
                MTStartChargeDown down = new MTStartChargeDown();
                down.setOrderSn(data.getTimerId());
                down.setChargeMode((byte) 1);
                // Times are joined as text without reformatting, so "08" and "30" give "08:30",
                // while "8" and "5" give "8:5".
                down.setStartTime(data.getStartHour() + ":" + data.getStartMin());
                down.setEndTime(data.getEndHour() + ":" + data.getEndMin());
                down.setChargingPileSn(data.getPileId());
                list.add(down);
            }
        }
        return list;
    }
}
