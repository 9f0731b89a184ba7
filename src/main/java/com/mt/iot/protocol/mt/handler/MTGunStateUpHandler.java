/*
 * Turns one gun status report from a pile into platform messages, sending each part only when it
 * differs from the state last cached for that pile and gun. handle reads the cache and asks
 * applyGunState, applyWorkMod and applyAlarm which of work status, work mode and the alarm list
 * changed. If anything did, it writes the merged entry back once. It then always appends charging
 * and diagnosis data through addMockData. applyAlarm finds alarm fields by reflecting over the
 * report's own fields and mapping their names to alarm types.
 */
package com.mt.iot.protocol.mt.handler;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson2.JSON;
import com.valroto.common.biz.enums.operation.PileAlarmTypeEnum;
import com.mt.iot.datapack.bean.dto.CacheMtGunStateDto;
import com.mt.iot.enums.GunStatusEnum;
import com.mt.iot.enums.PileAlarmStatusEnum;
import com.mt.iot.enums.RemoteSetEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.dto.PileAlarmDto;
import com.mt.iot.model.dto.RemoteParamRespDto;
import com.mt.iot.model.up.ChargingDataSendToPlatform;
import com.mt.iot.model.up.GunDiagnosisInfoToPlatform;
import com.mt.iot.model.up.GunStatusToPlatform;
import com.mt.iot.model.up.PileAlarmToPlatform;
import com.mt.iot.model.up.RemoteParamQueryToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTChargeGunStatusUp;
import com.mt.iot.service.MTGunStateApplyDataService;
import com.mt.iot.service.cache.CacheUtil;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MTGunStateUpHandler implements UpHandler<MTChargeGunStatusUp> {
    private static final Logger log = LoggerFactory.getLogger(MTGunStateUpHandler.class);
    /**
     * Holds the per-pile, per-gun entries that each report is compared against, and also supplies
     * gun ids and gun temperatures.
     */
    private CacheUtil cacheUtil;
    /**
     * May be null; addMockData then skips the charging data and still builds the diagnosis data.
     */
    private MTGunStateApplyDataService mTGunStateApplyData;

    /**
     * The returned list keeps a fixed order: gun status, work mode, alarms, then charging and
     * diagnosis data. Each of the first three is present only on change, so a first report for a
     * gun, with nothing cached, yields all three.
     */
    @Override
    public List<BizBaseData> handle(MTChargeGunStatusUp up) throws UpHandleException {
        String pileId = up.getChargingPileSn();
        List<BizBaseData> dataList = new ArrayList<>();
        Boolean needCach = false;
        // The raw cache result is kept separately so applyAlarm can tell a missing entry apart
        // from the fresh, empty one made below.
        CacheMtGunStateDto cached = cacheUtil.getCacheMtGunStateDto(up.getChargingPileSn(), (int) up.getGunNum());
        CacheMtGunStateDto cacheDto = cached;
        // A fresh entry has every field null, so both work status and work mode count as changed.
        if(cacheDto == null){
            cacheDto=new CacheMtGunStateDto();
        }
        Integer status = applyGunState(up,cacheDto);
        if(status != null){
            needCach = true;
            cacheDto.setWorkStatus(status);
            GunStatusToPlatform gunStatus = new GunStatusToPlatform();
            gunStatus.setPileId(up.getChargingPileSn());
            gunStatus.setGunCode((int) up.getGunNum());
            // The platform gets the converted work status, while the cache keeps the raw value
            // returned by applyGunState.
            gunStatus.setStatus(GunStatusEnum.cvsV1((int)up.getWorkStatus()));
            dataList.add(gunStatus);
        }
        status = applyWorkMod(up,cacheDto);
        if(status != null){
            needCach = true;
            cacheDto.setWorkMode(status);
            // A changed work mode is reported as a parameter query answer carrying a single
            // WORK_MODE entry, with the new value as text.
            RemoteParamQueryToPlatform remoteParamQueryToPlatform = new RemoteParamQueryToPlatform();
            remoteParamQueryToPlatform.setPileId(pileId);
            List<RemoteParamRespDto> paramList = new ArrayList<>();
            RemoteParamRespDto remoteParamRespDto = new RemoteParamRespDto();
            remoteParamRespDto.setDataType(RemoteSetEnum.WORK_MODE);
            remoteParamRespDto.setDataValue(String.valueOf(status));
            remoteParamRespDto.setResult(0);
            paramList.add(remoteParamRespDto);
            remoteParamQueryToPlatform.setParamList(paramList);
            dataList.add(remoteParamQueryToPlatform);
        }
        // With no cache entry there is nothing to compare with: the list is reported, also empty.
        List<PileAlarmDto> alarmList = applyAlarm(up,cached);
        if(alarmList != null){
            needCach =true;
            cacheDto.setAlarmDataList(alarmList);
            PileAlarmToPlatform pileAlarmToPlatform = new PileAlarmToPlatform();
            pileAlarmToPlatform.setPileId(pileId);
            pileAlarmToPlatform.setAlarmDataList(alarmList);
            dataList.add(pileAlarmToPlatform);
        }
        // The cache is written once, after all three comparisons, so an unchanged report leaves
        // the stored entry untouched; the charging and diagnosis data appended next are never
        // cached.
        if(needCach){
            cacheUtil.setCacheMtGunStateDto(up.getChargingPileSn(), (int) up.getGunNum(), cacheDto);
        }
        // Runs outside the change checks, so every report adds these entries whatever changed.
        addMockData(up, dataList);
        return dataList;
    }

    public MTGunStateUpHandler(CacheUtil cacheUtil, MTGunStateApplyDataService mTGunStateApplyData){
        this.cacheUtil = cacheUtil;
        this.mTGunStateApplyData = mTGunStateApplyData;
    }

    /**
     * Each part sits in its own try block: a failure in one is logged, the other still runs, and
     * nothing is thrown back to handle.
     */
    public void addMockData(MTChargeGunStatusUp up, List<BizBaseData> dataList) {
        try {
            if (mTGunStateApplyData != null) {
                ChargingDataSendToPlatform chargingDataSendToPlatform = mTGunStateApplyData.applyData(up);
                if(chargingDataSendToPlatform!=null){
                    dataList.add(chargingDataSendToPlatform);
                }
            }
        } catch(Exception e){
            log.error("mock chargingData err:",e);
        }
        try{
            GunDiagnosisInfoToPlatform gunData=new GunDiagnosisInfoToPlatform();
            gunData.setPileId(up.getChargingPileSn());
            gunData.setGunCode((int) up.getGunNum());
            byte chargeStatus = up.getChargeControlStatus();
            // Control status 1, 2 and 3 map to CP voltages 12, 9 and 6; any other value leaves the
            // voltage unset.
            if (chargeStatus == 0x01) {
                gunData.setChargeControlCpVoltageStatus(12);// 逻辑A
            } else if (chargeStatus == 0x02) {
                gunData.setChargeControlCpVoltageStatus(9);// 逻辑B
            } else if (chargeStatus == 0x03) {
                gunData.setChargeControlCpVoltageStatus(6);// 逻辑C
            }

            // A null duty cycle makes the unboxing below throw, which drops the whole diagnosis
            // entry through the catch.
            Double mustScalePwm =  up.getOutputPwmDutyCycle();
            gunData.setOutputPwmDutyCycle(mustScalePwm.doubleValue());


            // Duty cycle becomes a maximum current in amps: 50 gives 50 × 0.6 = 30.0, and 88 gives
            // (88 − 64) × 2.5 = 60.0.
            if (mustScalePwm.doubleValue() >= 10 && mustScalePwm.doubleValue() <= 85) {
                // 10–85 → 6–51 A
                mustScalePwm = (mustScalePwm * 0.6);
            } else if (mustScalePwm.doubleValue() > 85 && mustScalePwm.doubleValue() <= 90) {
                // 85–90 → 52.5–63 A
                mustScalePwm = (mustScalePwm - 64) * 2.5;
                // The cap applies near the top of the range: 90 gives (90 − 64) × 2.5 = 65, cut to
                // 63.
                if (mustScalePwm.doubleValue() > 63) {
                    mustScalePwm = 63.0;
                }
            }else {
                // Below 10 or above 90 no current is derived, so the maximum current field stays
                // unset.
                mustScalePwm = null;
            }

            if(mustScalePwm != null) {
                Double d = mustScalePwm;
                // Going through Double.toString keeps the digits as printed, so 33.335 rounds half
                // up to 33.34 instead of following its binary value.
                BigDecimal b1 = new BigDecimal(Double.toString(d));
                d = b1.setScale(2, RoundingMode.HALF_UP).doubleValue();
                gunData.setChargerGunMaxChargingCurrent(d);
            }
            byte workStatus = up.getWorkStatus();
            // Work status 3 or 4 reports the gun temperature cached for this gun; any other status
            // reports the environment temperature from the report.
            if (workStatus != 0x03 && workStatus != 0x04) {
                gunData.setEnvironmentTemperature(up.getEnvironmentTemperature());
            } else {
                gunData.setChargerGunTemperature(cacheUtil.getChargerGunTemperatureData(up.getChargingPileSn(),
                    (int) up.getGunNum()));
            }
            dataList.add(gunData);

        }catch(Exception e){
            log.error("mock gunDiagnosisInfo err:",e);
        }

    }

    /**
     * Builds the list of active alarms for the gun. It returns null when that list equals the
     * cached one; with no cache entry it always returns the list.
     */
    public List<PileAlarmDto> applyAlarm(MTChargeGunStatusUp up, CacheMtGunStateDto cacheMtGunStateDto){
        String pileId = up.getChargingPileSn();
        List<PileAlarmDto> alarmDataList = new ArrayList<>();
        // Every declared field of the report class is tried, but only those whose names resolve to
        // an alarm type take part, and the total fault and total alarm fields are skipped.
        Field[] fs = up.getClass().getDeclaredFields();
        for(Field f : fs){
            f.setAccessible(true); // 设置些属性是可以访问的
            String alarmKey = f.getName();
            try {
                Object alarmStatusO = f.get(up);
                PileAlarmTypeEnum pileAlarmTypeEnum = PileAlarmTypeEnum.getEnum(alarmKey);
                if (pileAlarmTypeEnum == null) continue;
                if (pileAlarmTypeEnum == PileAlarmTypeEnum.TOTAL_FAULT|| pileAlarmTypeEnum == PileAlarmTypeEnum.TOTAL_ALARM) continue;
                // Values are read via toString, so a null field or a non-numeric value throws
                // here; the catch logs it and moves on to the next field.
                Integer alarmStatus = Integer.valueOf(alarmStatusO.toString());
                PileAlarmStatusEnum pileAlarmStatusEnum = PileAlarmStatusEnum.getPileAlarmStatusEnum(alarmStatus);
                if(pileAlarmStatusEnum==null) continue;
                // Only ALARM and NORMAL states produce an entry; any other state value is ignored.
                if((pileAlarmStatusEnum == PileAlarmStatusEnum.ALARM) || (pileAlarmStatusEnum == PileAlarmStatusEnum.NORMAL)) {
                    PileAlarmDto dto = new PileAlarmDto();
                    dto.setGunCode((int) up.getGunNum());
                    dto.setAlarmName(com.mt.iot.enums.PileAlarmTypeEnum.getPileAlarmTypeEnum(pileAlarmTypeEnum.getMessage()));
                    dto.setAlarmNameStr(dto.getAlarmName() == null ? null : dto.getAlarmName().getCode());
                    //部分特殊字段反向下发
                    if (alarmKey.equals(PileAlarmTypeEnum.CHARGE_CONTROL_STATUS.getCode())) {
                        if (alarmStatus.equals(PileAlarmStatusEnum.NORMAL.getCode())) {
                            dto.setAlarmStatus(PileAlarmStatusEnum.FAULT);
                        } else {
                            dto.setAlarmStatus(PileAlarmStatusEnum.NORMAL);
                        }
                    } else if (alarmKey.equals(PileAlarmTypeEnum.TOTAL_ALARM.getCode())
                            || alarmKey.equals(PileAlarmTypeEnum.CHARGE_GUN_NOT_RETURNED_ALARM.getCode())
                            || alarmKey.equals(PileAlarmTypeEnum.CARD_READER_ANOMALY.getCode())
                            || alarmKey.equals(PileAlarmTypeEnum.FREQUENCY_ANOMALY.getCode())
                            || alarmKey.equals(PileAlarmTypeEnum.ENVIRONMENT_TEMPERATURE_OVER_ALARM.getCode())
                            || alarmKey.equals(PileAlarmTypeEnum.VOLTAGE_PHASE_FAULT.getCode())
                            || alarmKey.equals(PileAlarmTypeEnum.METER_COMMUNICATION_ANOMALY.getCode())
                            || alarmKey.equals(PileAlarmTypeEnum.PHASE_SEQUENCE_TOTAL_FAULT.getCode())
                            || alarmKey.equals(PileAlarmTypeEnum.CT_ABNORMAL_SAMPLING_STOP.getCode())
                            || alarmKey.equals(PileAlarmTypeEnum.RIPPLE_CONTROL_BOX_FAULT.getCode())) {
                        //报警类字段保留原状态
                        dto.setAlarmStatus(pileAlarmStatusEnum);
                    } else if (pileAlarmStatusEnum == PileAlarmStatusEnum.ALARM) {
                        // For alarm types outside the list above, an ALARM reading is reported as
                        // FAULT.
                        dto.setAlarmStatus(PileAlarmStatusEnum.FAULT);
                    } else {
                        dto.setAlarmStatus(PileAlarmStatusEnum.NORMAL);
                    }
                    // NORMAL entries are dropped, so the list holds only active alarms and is
                    // empty when the gun is clear.
                    if(dto.getAlarmStatus() != PileAlarmStatusEnum.NORMAL)
                        alarmDataList.add(dto);
                }
            } catch (Exception e) {
                log.error("CvsGunStateMt alarm data:{},e:",JSON.toJSONString(up),e);
            }
        }
        if (cacheMtGunStateDto != null) {
            List<PileAlarmDto> cacheAlarmList = CollUtil.isEmpty(cacheMtGunStateDto.getAlarmDataList()) ?
                new ArrayList<>() : cacheMtGunStateDto.getAlarmDataList();
            // isEqualCollection compares element counts using PileAlarmDto equality and ignores
            // order. An empty current list equals a missing or empty cached list, which returns
            // null and suppresses the report.
            if (CollectionUtils.isEqualCollection(alarmDataList , cacheAlarmList)) {
                return null;
            }
        }
        // Gun ids are filled in only after the comparison, on the list that will be both reported
        // and cached.
        String gunId = cacheUtil.getGunId(pileId, (int) up.getGunNum());
        for (PileAlarmDto pileAlarmDto : alarmDataList) {
            pileAlarmDto.setGunId(gunId);
        }
        return alarmDataList;
    }

    /**
     * Returns the new work status as an int, or null when the cache holds the same value; a null
     * entry or a null stored status counts as changed.
     */
    public Integer applyGunState(MTChargeGunStatusUp up, CacheMtGunStateDto cacheMtGunStateDto){

        byte status = up.getWorkStatus();
        if (cacheMtGunStateDto != null && cacheMtGunStateDto.getWorkStatus() != null && cacheMtGunStateDto.getWorkStatus().byteValue() == status) {
            return null;
        }
        return (int) status;
    }

    /**
     * Same rule as applyGunState, applied to the work mode.
     */
    public Integer applyWorkMod(MTChargeGunStatusUp up, CacheMtGunStateDto cacheMtGunStateDto){
        byte status = up.getWorkMode();
        if (cacheMtGunStateDto != null && cacheMtGunStateDto.getWorkMode() != null && cacheMtGunStateDto.getWorkMode().byteValue() == status) {
            return null;
        }
        return (int) status;
    }
}
