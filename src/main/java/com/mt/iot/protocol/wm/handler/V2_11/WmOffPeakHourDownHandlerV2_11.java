/*
 * Sends an off-peak hour (staggered charging) schedule down to a version 2.11 pile. The request is
 * first stored through CacheUtil.setOffPeakHour, and WmOffPeakHourUpHandlerV2_11 later reads it
 * back by pile serial and trace id when the pile replies. Next the header flags are set. Each
 * OffPeakHourDto is then reshaped into an OffPeakHourPackageDto whose seven weekday fields are
 * folded into one invite plan byte by InvitePlanUtil. The result is a single WmOffPeakHourSetV2_11
 * packet.
 */
package com.mt.iot.protocol.wm.handler.V2_11;

import cn.hutool.core.collection.CollUtil;

import com.mt.iot.model.down.OffPeakHourToParser;
import com.mt.iot.model.dto.OffPeakHourDto;
import com.mt.iot.model.dto.OffPeakHourPackageDto;
import com.mt.iot.model.dto.WeekDto;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV2_11;
import com.mt.iot.protocol.wm.model.V2_11.WmOffPeakHourSetV2_11;
import com.mt.iot.service.cache.CacheUtil;
import com.mt.iot.util.InvitePlanUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @describtion 错峰充电下发
 */
public class WmOffPeakHourDownHandlerV2_11 extends ProtocolDownHandler<OffPeakHourToParser> {

    /**
     * Shared cache that holds the outgoing request so the reply handler can attach it to the
     * platform record.
     */
    private final CacheUtil cacheUtil;

    public WmOffPeakHourDownHandlerV2_11(WMProtocolV2_11 protocol, CacheUtil cacheUtil) {
        super(protocol);
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BaseProtocolData> handle(OffPeakHourToParser parser) throws DownHandleException {
        // Cached before any field is converted, so a request that later fails on a null field or a
        // bad bizId is still stored.
        cacheUtil.setOffPeakHour(parser);
        WmOffPeakHourSetV2_11 data = new WmOffPeakHourSetV2_11();
        data.setChargingPileSn(parser.getPileId());
        data.setTraceId(Integer.valueOf(parser.getBizId()).shortValue());
        // A missing gun code, like a missing invite scene on the next line, is sent as 0 instead
        // of failing. Larger values keep only their low 8 bits.
        data.setGunNum(parser.getGunCode() == null ? 0 : parser.getGunCode().byteValue());
        data.setInviteScene(parser.getInviteScene() != null ? parser.getInviteScene().byteValue() : 0);
        // Both the delay flag and the off-peak flag take the value of getOffPeakHourEnable, and a
        // null there throws a NullPointerException.
        data.setDelayEnable(parser.getOffPeakHourEnable().byteValue());
        data.setOffPeakHourEnable(parser.getOffPeakHourEnable().byteValue());

        List<OffPeakHourDto> offPeakHourDtoList = parser.getDataList();
        // With a null or empty schedule list the packet is still sent, with dataList left unset.
        if (CollUtil.isNotEmpty(offPeakHourDtoList)) {
            List<OffPeakHourPackageDto> items = new ArrayList<>();

            offPeakHourDtoList.forEach(o -> {
                OffPeakHourPackageDto item = new OffPeakHourPackageDto();
                item.setInviteId(o.getInviteId());
                // Hours and minutes are cut to bytes; a null time field on any entry aborts the
                // whole conversion.
                item.setStartHour(o.getStartHour().byteValue());
                item.setStartMinutes(o.getStartMinutes().byteValue());
                item.setEndHour(o.getEndHour().byteValue());
                item.setEndMinutes(o.getEndMinutes().byteValue());

                WeekDto weekDto = new WeekDto();
                weekDto.setMondayStart(o.getMondayStart());
                weekDto.setTuesdayStart(o.getTuesdayStart());
                weekDto.setWednesdayStart(o.getWednesdayStart());
                weekDto.setThursdayStart(o.getThursdayStart());
                weekDto.setFridayStart(o.getFridayStart());
                weekDto.setSaturdayStart(o.getSaturdayStart());
                weekDto.setSundayStart(o.getSundayStart());
                // The int from getWmInvitePlan is cast to byte, so only its low 8 bits are sent.
                byte day = (byte) InvitePlanUtil.getWmInvitePlan(weekDto);
                item.setInvitePlan(day);
                items.add(item);
            });

            data.setDataList(items);
        }

        return Collections.singletonList(data);
    }
}
