/*
 * Splits one off-peak configuration request from the platform into downlink packets for a pile. If
 * the enable flag is present, it first emits a remote parameter packet with a single entry at the
 * off-peak-enable index. It then emits one invite-charge packet per data-list entry, holding the
 * window's start and end times and a plan value built from the weekday flags. All packets share
 * the request's trace id and pile serial.
 */
package com.mt.iot.protocol.wm.handler;

import cn.hutool.core.collection.CollUtil;

import com.mt.iot.datapack.bean.dto.WmRemoteParmaSetDto;
import com.mt.iot.enums.RemoteConfEnum;
import com.mt.iot.model.down.OffPeakHourToParser;
import com.mt.iot.model.dto.OffPeakHourDto;
import com.mt.iot.model.dto.WeekDto;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackInviteChargeSet;
import com.mt.iot.protocol.wm.model.WmDataPackRemoteParmSet;
import com.mt.iot.util.InvitePlanUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 消费低谷响应处理
 */
public class WmOffPeakHourDownHandler extends ProtocolDownHandler<OffPeakHourToParser> {

    public WmOffPeakHourDownHandler(WMProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(OffPeakHourToParser offPeakHourToParser) throws DownHandleException {
        List<BaseProtocolData> result = new ArrayList<>();
        //远程消费低谷设置
        Integer offPeakHourEnable = offPeakHourToParser.getOffPeakHourEnable();
        // A null flag skips the parameter packet entirely, while any non-null value, including 0,
        // is sent.
        if (offPeakHourEnable != null) {
            WmDataPackRemoteParmSet remoteParmaSet = new WmDataPackRemoteParmSet();
            remoteParmaSet.setTraceId(Integer.valueOf(offPeakHourToParser.getBizId()).shortValue());
            remoteParmaSet.setChargingPileSn(offPeakHourToParser.getPileId());
            List<WmRemoteParmaSetDto> list = new ArrayList<>();
            WmRemoteParmaSetDto wmRemoteParmaSetDto = new WmRemoteParmaSetDto();
            wmRemoteParmaSetDto.setIndex(RemoteConfEnum.OFF_PEAK_HOUR_ENABLE.getCode());
            wmRemoteParmaSetDto.setValue(offPeakHourEnable);
            list.add(wmRemoteParmaSetDto);
            remoteParmaSet.setList(list);
            result.add(remoteParmaSet);
        }
        //消费低谷参数设置
        List<OffPeakHourDto> dataList = offPeakHourToParser.getDataList();
        if (CollUtil.isNotEmpty(dataList)) {
            for (OffPeakHourDto offPeakHourDto : dataList) {
                WmDataPackInviteChargeSet inviteChargeSet = new WmDataPackInviteChargeSet();
                // The trace id is parsed again for each entry, so a non-numeric business id throws
                // NumberFormatException here even when the flag was null.
                inviteChargeSet.setTraceId(Integer.valueOf(offPeakHourToParser.getBizId()).shortValue());
                inviteChargeSet.setChargingPileSn(offPeakHourToParser.getPileId());
                inviteChargeSet.setInviteId(offPeakHourDto.getInviteId());
                // Each time field is unboxed and narrowed to a byte, so a null hour or minute
                // throws NullPointerException.
                inviteChargeSet.setStartHour(offPeakHourDto.getStartHour().byteValue());
                inviteChargeSet.setStartMinutes(offPeakHourDto.getStartMinutes().byteValue());
                inviteChargeSet.setEndHour(offPeakHourDto.getEndHour().byteValue());
                inviteChargeSet.setEndMinutes(offPeakHourDto.getEndMinutes().byteValue());
                WeekDto weekDto = new WeekDto();
                weekDto.setMondayStart(offPeakHourDto.getMondayStart());
                weekDto.setTuesdayStart(offPeakHourDto.getTuesdayStart());
                weekDto.setWednesdayStart(offPeakHourDto.getWednesdayStart());
                weekDto.setThursdayStart(offPeakHourDto.getThursdayStart());
                weekDto.setFridayStart(offPeakHourDto.getFridayStart());
                weekDto.setSaturdayStart(offPeakHourDto.getSaturdayStart());
                weekDto.setSundayStart(offPeakHourDto.getSundayStart());
                // The weekday flags are copied into a WeekDto only to pass them to
                // InvitePlanUtil.getWmInvitePlan, whose result is cast to a byte.
                inviteChargeSet.setInvitePlan((byte) InvitePlanUtil.getWmInvitePlan(weekDto));
                result.add(inviteChargeSet);
            }
        }
        // Callers must check for null rather than an empty list; for example, a null flag with an
        // empty data list yields null.
        return CollUtil.isEmpty(result) ? null : result;
    }
}
