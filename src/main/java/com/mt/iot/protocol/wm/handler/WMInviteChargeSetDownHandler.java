/*
 * Turns a platform timed charging request into the WM packets a pile needs. It can send a set
 * packet with the schedule times and weekday plan, a control packet with a code, or both in that
 * order. The request is cached first so the uplink response handlers can restore it by pile serial
 * and invite id. Which packets go out depends on the appointment mode, then the operation type
 * and, for modifies, the update type.
 */
package com.mt.iot.protocol.wm.handler;

import com.valroto.common.biz.enums.app.AppointmentModelEnum;
import com.mt.iot.enums.TimedChargeSetOperationEnum;
import com.mt.iot.model.down.TimedChargeSetToParser;
import com.mt.iot.model.dto.WeekDto;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackInviteChargeControl;
import com.mt.iot.protocol.wm.model.WmDataPackInviteChargeSet;
import com.mt.iot.service.cache.CacheUtil;
import com.mt.iot.util.InvitePlanUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WMInviteChargeSetDownHandler extends ProtocolDownHandler<TimedChargeSetToParser> {

    private final CacheUtil cacheUtil;

    public WMInviteChargeSetDownHandler(WMProtocol dtuProtocol, CacheUtil cacheUtil) {
        super(dtuProtocol);
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BaseProtocolData> handle(TimedChargeSetToParser t2p) throws DownHandleException {
        //缓存设置对象，设置结果返回的时候还原
        cacheUtil.setTimedChargeSet(t2p);
        List<BaseProtocolData> list = new ArrayList();
        TimedChargeSetOperationEnum operationType = t2p.getOperationType();
        Integer startFlag = t2p.getStartFlag();
        WmDataPackInviteChargeSet wmDataPackInviteChargeSet = new WmDataPackInviteChargeSet();
        // The business id is narrowed to a short trace id; getInviteChargeControl repeats the same
        // narrowing, so both packets of one request share a trace id.
        wmDataPackInviteChargeSet.setTraceId(Integer.valueOf(t2p.getBizId()).shortValue());
        wmDataPackInviteChargeSet.setInviteId(t2p.getTimerId());
        // Byte.parseByte throws NumberFormatException on empty, non-numeric or out-of-range text
        // such as "128", so no packet is built.
        wmDataPackInviteChargeSet.setStartHour(Byte.parseByte(t2p.getStartHour()));
        wmDataPackInviteChargeSet.setStartMinutes(Byte.parseByte(t2p.getStartMin()));
        wmDataPackInviteChargeSet.setEndHour(Byte.parseByte(t2p.getEndHour()));
        wmDataPackInviteChargeSet.setEndMinutes(Byte.parseByte(t2p.getEndMin()));
        wmDataPackInviteChargeSet.setChargingPileSn(t2p.getPileId());
        // A single appointment sends one set packet with plan 0 whatever the operation type, so a
        // single schedule never gets a control code here.
        if (Objects.equals(AppointmentModelEnum.SINGLE.getCode(), t2p.getAppointmentMode())) {
            byte b = 0;
            wmDataPackInviteChargeSet.setInvitePlan(b);
            list.add(wmDataPackInviteChargeSet);
        } else if (Objects.equals(AppointmentModelEnum.LOOP.getCode(), t2p.getAppointmentMode())) {
            if (TimedChargeSetOperationEnum.DELETE == operationType) {
                //删除时只下发控制码2
                WmDataPackInviteChargeControl inviteChargeControl = getInviteChargeControl(t2p, 2);
                list.add(inviteChargeControl);
            } else if (TimedChargeSetOperationEnum.MODIFY == operationType) {
                //通用参数更改
                Integer updateType = t2p.getUpdateType();
                if (updateType == null) {
                    //设置各参数并设置启停
                    addInvitePlan(t2p, wmDataPackInviteChargeSet);
                    list.add(wmDataPackInviteChargeSet);
                    // startFlag is passed through as the control code, so the platform's start
                    // flag value is exactly the code the pile receives.
                    WmDataPackInviteChargeControl inviteChargeControl = getInviteChargeControl(t2p, startFlag);
                    list.add(inviteChargeControl);
                } else if (updateType == 1) {
                    //只设置各参数
                    addInvitePlan(t2p, wmDataPackInviteChargeSet);
                    list.add(wmDataPackInviteChargeSet);
                } else if (updateType == 2) {
                    //只设置启停
                    WmDataPackInviteChargeControl inviteChargeControl = getInviteChargeControl(t2p, startFlag);
                    list.add(inviteChargeControl);
                }
            } else if (TimedChargeSetOperationEnum.ADD == operationType) {
                //设置各参数，startFlag为0时再下发控制码0
                addInvitePlan(t2p, wmDataPackInviteChargeSet);
                list.add(wmDataPackInviteChargeSet);
                // startFlag is unboxed here, so an add request must carry a non-null startFlag;
                // any non-zero value sends only the set packet.
                if (startFlag == 0) {
                    WmDataPackInviteChargeControl inviteChargeControl = getInviteChargeControl(t2p, 0);
                    list.add(inviteChargeControl);
                }
            }
        }
        // The list is empty when the mode is neither single nor loop, when a loop operation type
        // matches none of the three branches, or when a modify has an update type other than null,
        // 1 or 2.
        return list;
    }

    /**
     * Collects the seven weekday flags into a WeekDto and lets InvitePlanUtil encode them; the
     * cast keeps only the low 8 bits of the returned int as the plan byte.
     */
    public void addInvitePlan(TimedChargeSetToParser t2p, WmDataPackInviteChargeSet wmDataPackInviteChargeSet) {
        WeekDto weekDto = new WeekDto();
        weekDto.setMondayStart(t2p.getMondayStart());
        weekDto.setTuesdayStart(t2p.getTuesdayStart());
        weekDto.setWednesdayStart(t2p.getWednesdayStart());
        weekDto.setThursdayStart(t2p.getThursdayStart());
        weekDto.setFridayStart(t2p.getFridayStart());
        weekDto.setSaturdayStart(t2p.getSaturdayStart());
        weekDto.setSundayStart(t2p.getSundayStart());
        int wmInvitePlan = InvitePlanUtil.getWmInvitePlan(weekDto);
        wmDataPackInviteChargeSet.setInvitePlan((byte) wmInvitePlan);
    }

    /**
     * Builds a control packet for the request's invite id and pile, with the code being the flag
     * narrowed to a byte, so callers must pass a non-null value; deletes pass 2 and adds with
     * startFlag 0 pass 0.
     */
    public WmDataPackInviteChargeControl getInviteChargeControl(TimedChargeSetToParser t2p, Integer startFlag) {
        WmDataPackInviteChargeControl wmDataPackInviteChargeControl = new WmDataPackInviteChargeControl();
        wmDataPackInviteChargeControl.setTraceId(Integer.valueOf(t2p.getBizId()).shortValue());
        wmDataPackInviteChargeControl.setInviteId(t2p.getTimerId());
        wmDataPackInviteChargeControl.setChargingPileSn(t2p.getPileId());
        wmDataPackInviteChargeControl.setControlCode(startFlag.byteValue());
        return wmDataPackInviteChargeControl;
    }
}
