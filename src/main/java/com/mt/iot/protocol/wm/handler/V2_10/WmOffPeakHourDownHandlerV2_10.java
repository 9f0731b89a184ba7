/*
 * Turns an off-peak-hour request into WM V2_10 downlink packets. An enable flag, when present,
 * becomes one remote-parameter-set packet holding a single entry indexed by
 * RemoteConfEnum.OFF_PEAK_HOUR_ENABLE. Each entry of the data list becomes one invite-charge set
 * packet with its own invite id, time window and weekly plan byte. The parameter packet comes
 * first, then the set packets in list order, and all of them share the request's trace id and pile
 * SN.
 */
package com.mt.iot.protocol.wm.handler.V2_10;

import cn.hutool.core.collection.CollUtil;

import com.mt.iot.datapack.bean.dto.WmRemoteParmaSetDto;
import com.mt.iot.enums.RemoteConfEnum;
import com.mt.iot.model.down.OffPeakHourToParser;
import com.mt.iot.model.dto.OffPeakHourDto;
import com.mt.iot.model.dto.WeekDto;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV2_10;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackInviteChargeSetV2_10;
import com.mt.iot.protocol.wm.model.WmDataPackRemoteParmSet;
import com.mt.iot.util.InvitePlanUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 错峰避谷
 *
 */
public class WmOffPeakHourDownHandlerV2_10 extends ProtocolDownHandler<OffPeakHourToParser> {

    public WmOffPeakHourDownHandlerV2_10(WMProtocolV2_10 pileIotProtocol) {
        super(pileIotProtocol);
    }

    @Override
    public List<BaseProtocolData> handle(OffPeakHourToParser data) throws DownHandleException {
        // An untyped list holds both the parameter packet and the set packets.
        List baseProtocolDataList = new ArrayList();

        Integer offPeakHourEnable = data.getOffPeakHourEnable();
        // A null flag sends no enable packet; any other value, including 0, is passed through
        // unchanged as the parameter value.
        if (null != offPeakHourEnable) {
            WmDataPackRemoteParmSet remoteParmSet = new WmDataPackRemoteParmSet();
            remoteParmSet.setTraceId(Integer.valueOf(data.getBizId()).shortValue());
            remoteParmSet.setChargingPileSn(data.getPileId());
            List<WmRemoteParmaSetDto>  wmRemoteParmaSetDtoList = new ArrayList<WmRemoteParmaSetDto> ();
            WmRemoteParmaSetDto enableWmRemoteParmaSetDto = new WmRemoteParmaSetDto();
            enableWmRemoteParmaSetDto.setIndex(RemoteConfEnum.OFF_PEAK_HOUR_ENABLE.getCode());
            enableWmRemoteParmaSetDto.setValue(offPeakHourEnable);
            wmRemoteParmaSetDtoList.add(enableWmRemoteParmaSetDto);
            remoteParmSet.setList(wmRemoteParmaSetDtoList);
            baseProtocolDataList.add(remoteParmSet);
        }
        List<OffPeakHourDto> dataList = data.getDataList();

        if(CollUtil.isNotEmpty(dataList)){
            for (OffPeakHourDto offPeakHourDto : dataList) {
                WmDataPackInviteChargeSetV2_10 ic = new WmDataPackInviteChargeSetV2_10();
                // Every packet reuses the request's business id cut to 16 bits, so the set packets
                // of one request carry the same trace id and differ only by invite id.
                ic.setTraceId(Integer.valueOf(data.getBizId()).shortValue());
                ic.setChargingPileSn(data.getPileId());
                ic.setGunNum(data.getGunCode().byteValue());
                ic.setInviteScene(null == data.getInviteScene() ? (byte) 0 : data.getInviteScene().byteValue());
                ic.setInviteId(offPeakHourDto.getInviteId());
                // Hour and minute integers are narrowed with byteValue, which keeps the low 8
                // bits; a null field throws NullPointerException on unboxing.
                ic.setStartHour(offPeakHourDto.getStartHour().byteValue());
                ic.setStartMinutes(offPeakHourDto.getStartMinutes().byteValue());
                ic.setEndHour(offPeakHourDto.getEndHour().byteValue());
                ic.setEndMinutes(offPeakHourDto.getEndMinutes().byteValue());
                // The weekly plan is built as in the timed-charge down handler: the seven day
                // starts go into a WeekDto, InvitePlanUtil.getWmInvitePlan folds them into an int,
                // and the int is cast to a byte.
                WeekDto weekDto = new WeekDto();
                weekDto.setMondayStart(offPeakHourDto.getMondayStart());
                weekDto.setTuesdayStart(offPeakHourDto.getTuesdayStart());
                weekDto.setWednesdayStart(offPeakHourDto.getWednesdayStart());
                weekDto.setThursdayStart(offPeakHourDto.getThursdayStart());
                weekDto.setFridayStart(offPeakHourDto.getFridayStart());
                weekDto.setSaturdayStart(offPeakHourDto.getSaturdayStart());
                weekDto.setSundayStart(offPeakHourDto.getSundayStart());
                int planByte = InvitePlanUtil.getWmInvitePlan(weekDto);
                ic.setInvitePlan((byte) planByte);
                baseProtocolDataList.add(ic);
            }
        }
        // Returns null rather than an empty list when the flag is null and the data list is null
        // or empty.
        return CollUtil.isEmpty(baseProtocolDataList)?null:baseProtocolDataList;
    }
}
