/*
 * Turns a platform timed-charge setting into the packets a WM 3.00 pile needs. These are a WM 3.00
 * invite-charge set packet, which carries the timer, its start time and its stop limits, and V2_10
 * invite-charge control packets built by getInviteChargeControl. The request is first stored
 * through the cache. The appointment mode (single or loop) and the operation type (add, modify or
 * delete) then decide which packets are returned and in what order. Loop timers get a weekday plan
 * from addInvitePlan and single timers get a plan of 0; any other mode returns an empty list.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.valroto.common.biz.enums.app.AppointmentModelEnum;
import com.mt.iot.enums.TimedChargeSetOperationEnum;
import com.mt.iot.model.down.TimedChargeSetToParser;
import com.mt.iot.model.dto.WeekDto;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV3_00;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackInviteChargeControlV2_10;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackInviteChargeSetV3_00;
import com.mt.iot.service.cache.CacheUtil;
import com.mt.iot.util.InvitePlanUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WmInviteChargeSetDownHandlerV3_00 extends ProtocolDownHandler<TimedChargeSetToParser> {

    private final CacheUtil cacheUtil;

    @Override
    public List<BaseProtocolData> handle(TimedChargeSetToParser data) throws DownHandleException {

        // The request is cached before any packet is built, so it is stored even when a later
        // parse throws.
        cacheUtil.setTimedChargeSet(data);

        // 下发指令
        List<BaseProtocolData> baseProtocolDataList = new ArrayList<>();

        TimedChargeSetOperationEnum operationType = data.getOperationType();
        Integer startFlag = data.getStartFlag();

        WmDataPackInviteChargeSetV3_00 rdata = new WmDataPackInviteChargeSetV3_00();
        // 提供业务流水
        rdata.setTraceId(Integer.valueOf(data.getBizId()).shortValue());
        //  某一个枪
        rdata.setGunNum(data.getGunCode().byteValue());

        // A null invite scene is sent as 0.
        rdata.setInviteScene(data.getInviteScene() == null ? 0 : data.getInviteScene().byteValue());
        rdata.setInviteId(data.getTimerId());
        rdata.setStartHour(Byte.parseByte(data.getStartHour()));
        rdata.setStartMinutes(Byte.parseByte((data.getStartMin())));
        // WM 3.00 stops after a duration in minutes instead of at an end time: the end time given
        // becomes the minutes from the start to it (across midnight when it is earlier).
        if (data.getStopChargeTime() == null && data.getEndHour() != null && data.getEndMin() != null) {
            // Example: a start of 22:00 and an end of 01:30 give 90 - 1320 = -1230 minutes, and
            // floorMod by 1440 turns that into 210; equal start and end times give 0. The result
            // is written back into the request, so later reads of its stop time see it.
            data.setStopChargeTime(Math.floorMod(Integer.parseInt(data.getEndHour()) * 60 + Integer.parseInt(data.getEndMin())
                    - Integer.parseInt(data.getStartHour()) * 60 - Integer.parseInt(data.getStartMin()), 24 * 60));
        }
        // A null limit, or one equal to 65535, is sent as -1, the value the query handler reads
        // back as no limit; a derived stop time is at most 1439, so it fits in the short.
        rdata.setStopChargeTime(data.getStopChargeTime() == null || data.getStopChargeTime() == 65535 ? -1 : (short) data.getStopChargeTime().shortValue());
        rdata.setStopElectricQuantity(data.getStopElectricQuantity() == null || data.getStopElectricQuantity().doubleValue() == 65535.0 ? -1.0 : data.getStopElectricQuantity().doubleValue());
        rdata.setStopMoney(data.getStopMoney() == null || data.getStopMoney().doubleValue() == 65535.0 ? -1.0 : data.getStopMoney().doubleValue());
        rdata.setChargingPileSn(data.getPileId());


        // 单次
        if (Objects.equals(AppointmentModelEnum.SINGLE.getCode(), data.getAppointmentMode())) {

            // 如果是单次，就需要知道 是修改还是删除，还是添加
            if (TimedChargeSetOperationEnum.DELETE == operationType) {
                // Deleting a single timer sends only a control packet with code 2 and no set
                // packet.
                baseProtocolDataList.add(getInviteChargeControl(data, 2));
            } else if (TimedChargeSetOperationEnum.MODIFY == operationType) {
                Integer updateType = data.getUpdateType();
                // A modify with no update type or with type 1 resends the set packet, type 2 sends
                // only a control packet with the request's start flag, and any other type adds
                // nothing.
                if (updateType == null) {
                    rdata.setInvitePlan((byte) 0);
                    baseProtocolDataList.add(rdata);
                } else if (updateType == 1) {
                    rdata.setInvitePlan((byte) 0);
                    baseProtocolDataList.add(rdata);
                } else if (updateType == 2) {
                    baseProtocolDataList.add(getInviteChargeControl(data, startFlag));
                }
            } else if (TimedChargeSetOperationEnum.ADD == operationType) {
                rdata.setInvitePlan((byte) 0);
                baseProtocolDataList.add(rdata);
                // startFlag is unboxed here, so it must be non-null on an add; a flag of 0 appends
                // a control packet with code 0 after the set packet.
                if (startFlag == 0) {
                    baseProtocolDataList.add(getInviteChargeControl(data, 0));
                }
            }

        } else if (Objects.equals(AppointmentModelEnum.LOOP.getCode(), data.getAppointmentMode())) {

            if (TimedChargeSetOperationEnum.DELETE == operationType) {
                baseProtocolDataList.add(getInviteChargeControl(data, 2));
            } else if (TimedChargeSetOperationEnum.MODIFY == operationType) {
                Integer updateType = data.getUpdateType();
                if (updateType == null) {
                    // In loop mode, a modify with no update type sends the set packet with its
                    // weekday plan and then a control packet carrying the start flag.
                    addInvitePlan(data, rdata);
                    baseProtocolDataList.add(rdata);
                    baseProtocolDataList.add(getInviteChargeControl(data, startFlag));
                } else if (updateType == 1) {
                    addInvitePlan(data, rdata);
                    baseProtocolDataList.add(rdata);
                } else if (updateType == 2) {
                    baseProtocolDataList.add(getInviteChargeControl(data, startFlag));
                }
            } else if (TimedChargeSetOperationEnum.ADD == operationType) {
                addInvitePlan(data, rdata);
                baseProtocolDataList.add(rdata);
                if (startFlag == 0) {
                    baseProtocolDataList.add(getInviteChargeControl(data, 0));
                }

            }
        }
        return baseProtocolDataList;
    }

    public WmInviteChargeSetDownHandlerV3_00(WMProtocolV3_00 protocol, CacheUtil cacheUtil) {
        super(protocol);
        this.cacheUtil = cacheUtil;
    }

    /**
     * Copies the seven weekday start flags into a WeekDto and stores InvitePlanUtil's WM plan
     * value for it, cast to a byte, as the packet's invite plan.
     */
    public static void addInvitePlan(TimedChargeSetToParser data, WmDataPackInviteChargeSetV3_00 rdata) {
        WeekDto weekDto = new WeekDto();
        weekDto.setMondayStart(data.getMondayStart());
        weekDto.setTuesdayStart(data.getTuesdayStart());
        weekDto.setWednesdayStart(data.getWednesdayStart());
        weekDto.setThursdayStart(data.getThursdayStart());
        weekDto.setFridayStart(data.getFridayStart());
        weekDto.setSaturdayStart(data.getSaturdayStart());
        weekDto.setSundayStart(data.getSundayStart());
        rdata.setInvitePlan((byte) InvitePlanUtil.getWmInvitePlan(weekDto));
    }


    /**
     * Builds a V2_10 control packet with the same trace id, gun, timer and pile as the request and
     * the given control code; startFlag must be non-null because byteValue is called on it.
     */
    public static WmDataPackInviteChargeControlV2_10 getInviteChargeControl(TimedChargeSetToParser data, Integer startFlag) {
        WmDataPackInviteChargeControlV2_10 inviteChargeControl = new WmDataPackInviteChargeControlV2_10();
        inviteChargeControl.setTraceId(Integer.valueOf(data.getBizId()).shortValue());
        inviteChargeControl.setGunNum(data.getGunCode().byteValue());
        inviteChargeControl.setInviteId(data.getTimerId());
        inviteChargeControl.setChargingPileSn(data.getPileId());
        inviteChargeControl.setControlCode(startFlag.byteValue());
        return inviteChargeControl;

    }
}
