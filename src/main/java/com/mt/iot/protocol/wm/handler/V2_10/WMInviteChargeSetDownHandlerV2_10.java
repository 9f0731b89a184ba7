/*
 * Turns a timed-charge request from the platform into WM V2_10 downlink packets. There are two
 * packet kinds: a set packet carrying the time window and weekly plan byte, and a control packet
 * carrying a control code; appointment mode, operation type and update type decide whether one or
 * both are built. The request is first handed to cacheUtil.setTimedChargeSet, and the uplink reply
 * handler reads one back by pile SN, gun number and invite id. When both packets are returned, the
 * set packet comes before the control packet.
 */
package com.mt.iot.protocol.wm.handler.V2_10;

import com.valroto.common.biz.enums.app.AppointmentModelEnum;
import com.mt.iot.enums.TimedChargeSetOperationEnum;
import com.mt.iot.model.down.TimedChargeSetToParser;
import com.mt.iot.model.dto.WeekDto;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV2_10;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackInviteChargeControlV2_10;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackInviteChargeSetV2_10;
import com.mt.iot.service.cache.CacheUtil;
import com.mt.iot.util.InvitePlanUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 定时充电设置下行
 *
 */
public class WMInviteChargeSetDownHandlerV2_10 extends ProtocolDownHandler<TimedChargeSetToParser> {

    /**
     * Receives each request before any packet is built; the reply handler later queries a
     * CacheUtil by pile SN, gun number and invite id.
     */
    private final CacheUtil cacheUtil;

    public WMInviteChargeSetDownHandlerV2_10(WMProtocolV2_10 pileIotProtocol, CacheUtil cacheUtil) {
        super(pileIotProtocol);
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BaseProtocolData> handle(TimedChargeSetToParser data) throws DownHandleException {

        // 把定时充电设置信息存入缓存
        cacheUtil.setTimedChargeSet(data);
        List<BaseProtocolData> resList = new ArrayList<>();
        TimedChargeSetOperationEnum operationType = data.getOperationType();
        Integer startFlag = data.getStartFlag();
        WmDataPackInviteChargeSetV2_10 ic = new WmDataPackInviteChargeSetV2_10();
        // The business id string is parsed as an int and cut to 16 bits, so 70000 becomes 4464; a
        // non-numeric id throws NumberFormatException.
        ic.setTraceId(Integer.valueOf(data.getBizId()).shortValue());
        ic.setGunNum(data.getGunCode().byteValue());
        ic.setInviteScene(null == data.getInviteScene() ? (byte) 0 : data.getInviteScene().byteValue());
        ic.setInviteId(data.getTimerId());
        // Hour and minute strings must parse into -128..127, otherwise Byte.parseByte throws
        // NumberFormatException and no packet list is returned.
        ic.setStartHour(Byte.parseByte(data.getStartHour()));
        ic.setStartMinutes(Byte.parseByte(data.getStartMin()));
        ic.setEndHour(Byte.parseByte(data.getEndHour()));
        ic.setEndMinutes(Byte.parseByte(data.getEndMin()));
        ic.setChargingPileSn(data.getPileId());

        // Single appointments never carry a weekly plan: a delete sends only a control packet with
        // code 2, and any other operation sends the set packet with plan byte 0.
        if (Objects.equals(AppointmentModelEnum.SINGLE.getCode(), data.getAppointmentMode())) {   // 单次预约
            if (TimedChargeSetOperationEnum.DELETE == operationType) {
                resList.add(getInviteChargeControl(data, 2));
            } else {
                ic.setInvitePlan((byte) 0);
                resList.add(ic);
            }
        } else if (Objects.equals(AppointmentModelEnum.LOOP.getCode(), data.getAppointmentMode())) {    // 循环预约
            // Loop deletes likewise send only control code 2, with no set packet.
            if (TimedChargeSetOperationEnum.DELETE == operationType) {
                resList.add(getInviteChargeControl(data, 2));
            } else if (TimedChargeSetOperationEnum.MODIFY == operationType) {
                Integer modifyType = data.getUpdateType();
                // With no update type both packets go out, the plan first, then control carrying
                // the request's startFlag; update types other than null, 1 or 2 add nothing.
                if (modifyType == null) {    // 未指定修改类型: 同时下发计划和开关
                    addInvitePlan(data, ic);
                    resList.add(ic);
                    resList.add(getInviteChargeControl(data, startFlag));
                } else if (modifyType == 1) {   // 修改定时充电计划
                    addInvitePlan(data, ic);
                    resList.add(ic);
                } else if (modifyType == 2) {   // 修改定时充电开关
                    resList.add(getInviteChargeControl(data, startFlag));
                }
            } else if (TimedChargeSetOperationEnum.ADD == operationType) {
                addInvitePlan(data, ic);
                resList.add(ic);
                // After a loop plan is added, a control packet with code 0 follows only when
                // startFlag is 0; any other flag sends the plan alone.
                if (startFlag == 0) {
                    resList.add(getInviteChargeControl(data, 0));
                }
            }
        }
        // The list is empty when the appointment mode matches neither code, or when a modify
        // carries an unknown update type; the request was still passed to cacheUtil.
        return resList;
    }


    /**
     * Copies the seven per-day start values into a WeekDto and lets InvitePlanUtil.getWmInvitePlan
     * fold them into one int; the byte cast keeps only its low 8 bits.
     */
    public void addInvitePlan(TimedChargeSetToParser data, WmDataPackInviteChargeSetV2_10 ic) {
        WeekDto weekDto = new WeekDto();
        weekDto.setMondayStart(data.getMondayStart());
        weekDto.setTuesdayStart(data.getTuesdayStart());
        weekDto.setWednesdayStart(data.getWednesdayStart());
        weekDto.setThursdayStart(data.getThursdayStart());
        weekDto.setFridayStart(data.getFridayStart());
        weekDto.setSaturdayStart(data.getSaturdayStart());
        weekDto.setSundayStart(data.getSundayStart());
        int planByte = InvitePlanUtil.getWmInvitePlan(weekDto);
        ic.setInvitePlan((byte) planByte);
    }

    /**
     * Builds the control packet from the same business id, gun, invite id and pile SN as the set
     * packet, so both carry one trace id; the startFlag argument becomes the control code byte.
     */
    public WmDataPackInviteChargeControlV2_10 getInviteChargeControl(TimedChargeSetToParser data,
                                                                      Integer startFlag) {
        WmDataPackInviteChargeControlV2_10 ictl = new WmDataPackInviteChargeControlV2_10();
        ictl.setTraceId(Integer.valueOf(data.getBizId()).shortValue());
        ictl.setGunNum(data.getGunCode().byteValue());
        ictl.setInviteId(data.getTimerId());
        ictl.setChargingPileSn(data.getPileId());
        ictl.setControlCode(startFlag.byteValue());
        return ictl;
    }
}
