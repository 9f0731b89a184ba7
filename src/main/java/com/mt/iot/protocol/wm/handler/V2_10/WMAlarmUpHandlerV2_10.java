/*
 * Converts a pile's alarm upload into one platform alarm message that holds one alarm entry per
 * reported record. The packet's trace id becomes the business id and the pile serial number
 * identifies the pile. For each record, the alarm type, unit and child unit are mapped to platform
 * enums, and the gun number is resolved to a gun id through the cache. A null or empty record list
 * still yields exactly one message, with an empty alarm list.
 */
package com.mt.iot.protocol.wm.handler.V2_10;

import com.mt.iot.datapack.bean.dto.WmAlarmDto;
import com.mt.iot.enums.PileAlarmStatusEnum;
import com.mt.iot.enums.PileAlarmTypeEnum;
import com.mt.iot.enums.PileUnitTypeEnumV2_10;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.dto.PileAlarmDto;
import com.mt.iot.model.up.PileAlarmToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackAlarmV2_10;
import com.mt.iot.service.cache.CacheUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WMAlarmUpHandlerV2_10 implements UpHandler<WmDataPackAlarmV2_10> {

    private static final Logger log = LoggerFactory.getLogger(WMAlarmUpHandlerV2_10.class);


    /**
     * Cache used to resolve a gun id from the pile serial number and gun number; it is set only by
     * the constructor.
     */
    private CacheUtil cacheUtil;


    public WMAlarmUpHandlerV2_10(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;


    }

    @Override
    public List<BizBaseData> handle(WmDataPackAlarmV2_10 wmDataPackAlarmV2_10) throws UpHandleException {
        String chargingPileSn = wmDataPackAlarmV2_10.getChargingPileSn();
        PileAlarmToPlatform pileAlarmToPlatform = new PileAlarmToPlatform();
        pileAlarmToPlatform.setBizId(String.valueOf(wmDataPackAlarmV2_10.getTraceId()));
        pileAlarmToPlatform.setPileId(chargingPileSn);
        List<PileAlarmDto> pileAlarmToPlatformAlarmDataList = new ArrayList<>();
        List<WmAlarmDto> list = wmDataPackAlarmV2_10.getList();
        if (list != null && !list.isEmpty()) {
            for (WmAlarmDto wmAlarmDto : list) {
                PileAlarmDto pileAlarmDto = new PileAlarmDto();
                // The record's alarm type selects the alarm status enum, which is stored as is.
                PileAlarmStatusEnum pileAlarmStatusEnum = PileAlarmStatusEnum.getPileAlarmStatusEnum(wmAlarmDto.getAlarmType());
                pileAlarmDto.setAlarmStatus(pileAlarmStatusEnum);
                // The alarm unit and child unit, each cast to a byte so only their low 8 bits
                // count, plus a fixed third argument of 1, select a unit type whose alarm code
                // then picks the platform alarm type.
                PileAlarmTypeEnum pileAlarmTypeEnum = PileAlarmTypeEnum.getPileAlarmTypeEnum(PileUnitTypeEnumV2_10.getPileUnitTypeEnum((byte) wmAlarmDto.getAlarmUnit(), (byte) wmAlarmDto.getAlarmChildUnit(), (byte) 1).getAlarmCode());
                pileAlarmDto.setAlarmName(pileAlarmTypeEnum);
                // The null check keeps the string form null instead of throwing when no alarm name
                // was set.
                pileAlarmDto.setAlarmNameStr(pileAlarmDto.getAlarmName() == null ? null : pileAlarmDto.getAlarmName().getCode());
                pileAlarmDto.setGunCode((int) wmAlarmDto.getGunNum());
                // The gun code is set first because the cache lookup reads it back from the entry.
                pileAlarmDto.setGunId(cacheUtil.getGunId(chargingPileSn, pileAlarmDto.getGunCode()));
                pileAlarmToPlatformAlarmDataList.add(pileAlarmDto);
            }
        }
        pileAlarmToPlatform.setAlarmDataList(pileAlarmToPlatformAlarmDataList);
        // Arrays.asList gives a fixed-size list holding just this one message.
        return Arrays.asList(pileAlarmToPlatform);
    }

}
