/*
 * Turns one real-time monitoring frame into up to three platform messages, in this order: a gun
 * status change, live charging figures, and the set of active hardware alarms. The new gun status
 * is compared with the last status cached for the same pile and gun code. Only a changed status is
 * written back to the cache and sent, so repeated frames in the same state yield nothing. Charging
 * figures are built only while the frame's state is the charge code. The alarm message is built
 * from a 16-bit failure field and may be dropped by the cache's filterAlarm check.
 */
package com.mt.iot.protocol.ykc.handler.up;

import com.mt.iot.enums.GunStatusEnum;
import com.mt.iot.enums.PileAlarmStatusEnum;
import com.mt.iot.enums.PileAlarmTypeEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.dto.PileAlarmDto;
import com.mt.iot.model.up.ChargingDataSendToPlatform;
import com.mt.iot.model.up.GunStatusToPlatform;
import com.mt.iot.model.up.PileAlarmToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.ykc.handler.base.AbstractYkcUpHandler;
import com.mt.iot.protocol.ykc.model.up.YkcUploadRealTimeMonitorDataUp;
import com.mt.iot.protocol.ykc.model.up.YkcUploadRealTimeMonitorDataUp.StatusEnum;
import com.mt.iot.service.cache.CacheUtil;
import com.mt.iot.util.DataPackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 实时监测数据（充电中）
 * 枪状态
 * 故障告警
 */
public class YkcUploadRealTimeMonitorDataUpHandler extends AbstractYkcUpHandler<YkcUploadRealTimeMonitorDataUp> {

    private static final Logger log = LoggerFactory.getLogger(YkcUploadRealTimeMonitorDataUpHandler.class);

    /**
     * Character that marks a set bit in the text produced by DataPackUtil.byteToBit; the char from
     * charAt is boxed and compared with equals.
     */
    private static final Character ALARM_FLAG = '1';

    /**
     * Shared store for the last known status of each pile and gun, for gun ids, and for alarm
     * filtering; each organize step below reads or writes it.
     */
    private CacheUtil cacheUtil;

    public YkcUploadRealTimeMonitorDataUpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(YkcUploadRealTimeMonitorDataUp upProtocolData) throws UpHandleException {
        List<BizBaseData> result = new ArrayList<>();

        // Gun status runs first because it reads and then updates the cached status; a null return
        // means the status did not change.
        GunStatusToPlatform gunStatusToPlatform = organizeGunStatus(upProtocolData,result);
        if (gunStatusToPlatform != null) {
            result.add(gunStatusToPlatform);
        }

        // Null unless the frame's state is the charge code, so a frame in any other state adds no
        // charging data.
        ChargingDataSendToPlatform chargingData = organizeChargingData(upProtocolData);
        if (chargingData != null) {
            result.add(chargingData);
        }

        // Null when filterAlarm withholds this pile's alarm list; the list itself may be empty
        // when no failure bit is set, and it is still sent unless filtered.
        PileAlarmToPlatform pileAlarmToPlatform = organizePileAlarm(upProtocolData);
        if (pileAlarmToPlatform != null) {
            result.add(pileAlarmToPlatform);
        }

        return result;
    }

    private void cacheYkcGunStatus(GunStatusToPlatform gunStatusToPlatform) {
        // The gun code and the status code are stored as strings under the pile id;
        // organizeGunStatus reads them back through ykcGunStatus as an Integer for comparison.
        cacheUtil.cacheYkcGunStatus(gunStatusToPlatform.getPileId(), gunStatusToPlatform.getGunCode().toString(), String.valueOf(gunStatusToPlatform.getStatus().getCode()));
    }

    /**
     * Maps the frame's state to a platform status, checking offline, charge, fault and free in
     * turn and returning at the first match; oldBizStatus is only needed for the free case. A
     * state matching none of the four leaves the status unset.
     */
    private void fillGunStatus(YkcUploadRealTimeMonitorDataUp upProtocolData, GunStatusToPlatform gunStatusToPlatform, Integer oldBizStatus) {
        //离线
        if (StatusEnum.OFFLINE.getCode().equals(upProtocolData.getState())) {
            gunStatusToPlatform.setStatus(GunStatusEnum.OFFLINE);
            return;
        }

        //充电状态
        if (StatusEnum.CHARGE.getCode().equals(upProtocolData.getState())) {
            gunStatusToPlatform.setStatus(GunStatusEnum.CHARGE);
            return;
        }

        //故障
        if (StatusEnum.FAULT.getCode().equals(upProtocolData.getState())) {
            gunStatusToPlatform.setStatus(GunStatusEnum.FAULT);
            return;
        }

        if (StatusEnum.FREE.getCode().equals(upProtocolData.getState())) {
            //已拔枪
            if (upProtocolData.getIsGunInserted() == 0) {
                gunStatusToPlatform.setStatus(GunStatusEnum.FREE);
                return;
            }

            // A free gun that is still plugged in is told apart by the previous cached status:
            // after CHARGE or STOP it stays STOP, otherwise it is a fresh insertion. Example:
            // cached CHARGE and a free frame with the gun inserted give STOP; the next such frame
            // finds STOP cached and again gives STOP, which organizeGunStatus then suppresses as
            // unchanged.
            if (GunStatusEnum.CHARGE.getCode().equals(oldBizStatus) || GunStatusEnum.STOP.getCode().equals(oldBizStatus)) {
                //已结束充电，但未拔枪
                gunStatusToPlatform.setStatus(GunStatusEnum.STOP);
            } else {
                //已插枪
                gunStatusToPlatform.setStatus(GunStatusEnum.INSERT_GUN);
            }

        }
    }

    private ChargingDataSendToPlatform organizeChargingData(YkcUploadRealTimeMonitorDataUp upProtocolData) {
        if (!StatusEnum.CHARGE.getCode().equals(upProtocolData.getState())) {
            return null;
        }
        ChargingDataSendToPlatform chargingDataSendToPlatform = new ChargingDataSendToPlatform();

        // The trace id becomes the bizId, the same value used for the gun status and alarm
        // messages built from this frame.
        chargingDataSendToPlatform.setBizId(String.valueOf(upProtocolData.getTraceId()));
        chargingDataSendToPlatform.setOrderCode(upProtocolData.getTradeNo());
        chargingDataSendToPlatform.setPileId(upProtocolData.getPileNo());
        chargingDataSendToPlatform.setGunCode(bizGunCode(upProtocolData.getGunNo()));
        chargingDataSendToPlatform.setACurrent(upProtocolData.getOutputCurrent());
        chargingDataSendToPlatform.setAVoltage(upProtocolData.getOutputVoltage());
        // Power is current times voltage divided by 1000.0, so a current of 10 and a voltage of
        // 400 give 4.0.
        chargingDataSendToPlatform.setChargePower(upProtocolData.getOutputCurrent() * upProtocolData.getOutputVoltage() / 1000.0);
        chargingDataSendToPlatform.setChargeElectricity(upProtocolData.getChargeDegree());
        chargingDataSendToPlatform.setChargeTime(upProtocolData.getChargeTime().intValue());
        chargingDataSendToPlatform.setChargeMoney(upProtocolData.getChargeAmount());
        chargingDataSendToPlatform.setSoc(upProtocolData.getSoc().intValue());
        chargingDataSendToPlatform.setRemainTime(upProtocolData.getRemainTime().intValue());

        return chargingDataSendToPlatform;
    }

    /**
     * 组装枪状态数据
     */
    private GunStatusToPlatform organizeGunStatus(YkcUploadRealTimeMonitorDataUp upProtocolData, List<BizBaseData> result) {
        String gunNo = upProtocolData.getPileNo();
        Integer bizGunCode = bizGunCode(upProtocolData.getGunNo());
        // The previous status is looked up by the pile number and the gun code as a string; null
        // means nothing is cached yet, which always counts as a change.
        Integer oldBizStatus = cacheUtil.ykcGunStatus(gunNo, bizGunCode.toString());

        GunStatusToPlatform gunStatusToPlatform = new GunStatusToPlatform();
        gunStatusToPlatform.setPileId(upProtocolData.getPileNo());
        gunStatusToPlatform.setGunCode(bizGunCode(upProtocolData.getGunNo()));

        fillGunStatus(upProtocolData, gunStatusToPlatform, oldBizStatus);

        gunStatusToPlatform.setBizId(String.valueOf(upProtocolData.getTraceId()));

        //状态未发生改变不处理通知业务端
        if (oldBizStatus != null && oldBizStatus.intValue() == gunStatusToPlatform.getStatus().getCode().intValue()) {
            return null;
        }

        // The cache is updated before the message is returned, so the next frame is compared
        // against this status.
        cacheYkcGunStatus(gunStatusToPlatform);
        return gunStatusToPlatform;
    }

    /**
     * 组装桩报警信息
     */
    private PileAlarmToPlatform organizePileAlarm(YkcUploadRealTimeMonitorDataUp upProtocolData) {
        //计算故障数据
        byte[] bytes = DataPackUtil.shortToBytesLittle(upProtocolData.getHardwareFailure());

        // shortToBytesLittle puts the low-order byte at index 0, so the string holds the high
        // byte's bits followed by the low byte's, and its last character belongs to the low-order
        // byte.
        String bitStr = DataPackUtil.byteToBit(bytes[1]) + DataPackUtil.byteToBit(bytes[0]);


        // Keys 1 to 13 are positions counted from the end of bitStr; each entry starts as NORMAL
        // and carries the same gun id and gun code looked up from the cache.
        Map<Integer, PileAlarmDto> alarmList = new HashMap<>();
        Integer gunCode = bizGunCode(upProtocolData.getGunNo());
        String gunId = cacheUtil.getGunId(upProtocolData.getPileNo(), gunCode);
        alarmList.put(1, new PileAlarmDto(gunId, gunCode, PileAlarmTypeEnum.EMERGENCY_STOP_FAULT, PileAlarmTypeEnum.EMERGENCY_STOP_FAULT.getCode(),
                PileAlarmStatusEnum.NORMAL));
        alarmList.put(2, new PileAlarmDto(gunId, gunCode, PileAlarmTypeEnum.NO_AVAILABLE_RECTIFIER_MODULE, PileAlarmTypeEnum.NO_AVAILABLE_RECTIFIER_MODULE.getCode(),
                PileAlarmStatusEnum.NORMAL));
        alarmList.put(3, new PileAlarmDto(gunId, gunCode, PileAlarmTypeEnum.AIR_OUTLET_TEMPERATURE_TOO_HIGH, PileAlarmTypeEnum.AIR_OUTLET_TEMPERATURE_TOO_HIGH.getCode(),
                PileAlarmStatusEnum.NORMAL));
        alarmList.put(4, new PileAlarmDto(gunId, gunCode, PileAlarmTypeEnum.AC_LIGHTNING_PROTECTION_FAILURE, PileAlarmTypeEnum.AC_LIGHTNING_PROTECTION_FAILURE.getCode(),
                PileAlarmStatusEnum.NORMAL));
        alarmList.put(5, new PileAlarmDto(gunId, gunCode, PileAlarmTypeEnum.AC_DC_MODULE_FAILURE, PileAlarmTypeEnum.AC_DC_MODULE_FAILURE.getCode(),
                PileAlarmStatusEnum.NORMAL));
        alarmList.put(6, new PileAlarmDto(gunId, gunCode, PileAlarmTypeEnum.INSULATION_DETECTION_MODULE_FAILURE, PileAlarmTypeEnum.INSULATION_DETECTION_MODULE_FAILURE.getCode(),
                PileAlarmStatusEnum.NORMAL));
        alarmList.put(7, new PileAlarmDto(gunId, gunCode, PileAlarmTypeEnum.COMMUNICATION_INTERRUPTED, PileAlarmTypeEnum.COMMUNICATION_INTERRUPTED.getCode(),
                PileAlarmStatusEnum.NORMAL));
        alarmList.put(8, new PileAlarmDto(gunId, gunCode, PileAlarmTypeEnum.ELECTRICITY_METER_COMMUNICATION_INTERRUPTED, PileAlarmTypeEnum.ELECTRICITY_METER_COMMUNICATION_INTERRUPTED.getCode(),
                PileAlarmStatusEnum.NORMAL));
        alarmList.put(9, new PileAlarmDto(gunId, gunCode, PileAlarmTypeEnum.CARD_READER_COMMUNICATION_INTERRUPTED, PileAlarmTypeEnum.CARD_READER_COMMUNICATION_INTERRUPTED.getCode(),
                PileAlarmStatusEnum.NORMAL));
        alarmList.put(10, new PileAlarmDto(gunId, gunCode, PileAlarmTypeEnum.FAN_SPEED_CONTROL_BOARD_FAILURE, PileAlarmTypeEnum.FAN_SPEED_CONTROL_BOARD_FAILURE.getCode(),
                PileAlarmStatusEnum.NORMAL));
        alarmList.put(11, new PileAlarmDto(gunId, gunCode, PileAlarmTypeEnum.DC_FUSE_FAILURE, PileAlarmTypeEnum.DC_FUSE_FAILURE.getCode(),
                PileAlarmStatusEnum.NORMAL));
        alarmList.put(12, new PileAlarmDto(gunId, gunCode, PileAlarmTypeEnum.HIGH_VOLTAGE_CONTACTOR_FAILURE, PileAlarmTypeEnum.HIGH_VOLTAGE_CONTACTOR_FAILURE.getCode(),
                PileAlarmStatusEnum.NORMAL));
        alarmList.put(13, new PileAlarmDto(gunId, gunCode, PileAlarmTypeEnum.DOOR_OPEN, PileAlarmTypeEnum.DOOR_OPEN.getCode(),
                PileAlarmStatusEnum.NORMAL));

        // Position i is the i-th character from the right of bitStr; only positions 1 to 13 are
        // read, and any characters further left never raise an alarm.
        for (int i = 1; i <= 13; ++i) {
            if (ALARM_FLAG.equals(bitStr.charAt(bitStr.length() - i))) {
                alarmList.get(i).setAlarmStatus(PileAlarmStatusEnum.ALARM);
            }
        }

        PileAlarmToPlatform pileAlarmToPlatform = new PileAlarmToPlatform();
        //只保留确实发生的故障
        pileAlarmToPlatform.setAlarmDataList(new ArrayList<>(alarmList.values()).stream().filter(s -> PileAlarmStatusEnum.ALARM == s.getAlarmStatus()).collect(Collectors.toList()));
        pileAlarmToPlatform.setPileId(upProtocolData.getPileNo());
        pileAlarmToPlatform.setBizId(String.valueOf(upProtocolData.getTraceId()));

        // filterAlarm decides per pile whether this alarm list is withheld; true means nothing is
        // sent.
        return cacheUtil.filterAlarm(upProtocolData.getPileNo(), pileAlarmToPlatform) ? null : pileAlarmToPlatform;
    }
}
