/*
 * Converts an uploaded WM alarm packet into one PileAlarmToPlatform record that carries a list of
 * alarm entries. For each WmAlarmDto, the handler maps the alarm type to a status enum, resolves
 * the alarm name from unit and child unit, and looks up the gun id in the cache.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.datapack.bean.dto.WmAlarmDto;
import com.mt.iot.enums.PileAlarmStatusEnum;
import com.mt.iot.enums.PileAlarmTypeEnum;
import com.mt.iot.enums.PileUnitTypeEnumV2_10;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.dto.PileAlarmDto;
import com.mt.iot.model.up.PileAlarmToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackAlarm;
import com.mt.iot.service.cache.CacheUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WMAlarmUpHandler implements UpHandler<WmDataPackAlarm> {

  private static final Logger log = LoggerFactory.getLogger(WMAlarmUpHandler.class);

  /**
   * The cache turns a pile code plus a gun number into the platform's gun id.
   */
  private CacheUtil cacheUtil;

  public WMAlarmUpHandler(CacheUtil cacheUtil) {
    this.cacheUtil = cacheUtil;
  }

  @Override
  public List<BizBaseData> handle(WmDataPackAlarm data) throws UpHandleException {
    String pileCode = data.getChargingPileSn();
    PileAlarmToPlatform pa = new PileAlarmToPlatform();
    pa.setBizId(String.valueOf(data.getTraceId()));
    pa.setPileId(pileCode);
    List<PileAlarmDto> alarmDataList = new ArrayList<>();
    List<WmAlarmDto> list = data.getList();
    // When the packet list is null or empty, the record is still returned, with an empty alarm
    // list rather than null.
    if (list != null && !list.isEmpty()) {
      for (WmAlarmDto wd : list) {
        PileAlarmDto dto = new PileAlarmDto();
        dto.setAlarmStatus(PileAlarmStatusEnum.getPileAlarmStatusEnum(wd.getAlarmType()));
        // Unit and child unit are narrowed to byte and looked up with a fixed third argument of 1.
        // The unit enum's alarm code then selects the PileAlarmTypeEnum.
        dto.setAlarmName(PileAlarmTypeEnum.getPileAlarmTypeEnum(PileUnitTypeEnumV2_10.getPileUnitTypeEnum((byte) wd.getAlarmUnit(), (byte) wd.getAlarmChildUnit(),
            (byte) 1).getAlarmCode()));
        // The name string stays null when no alarm type matched, which avoids a
        // NullPointerException.
        dto.setAlarmNameStr(dto.getAlarmName() == null ? null : dto.getAlarmName().getCode());
        dto.setGunCode((int) wd.getGunNum());
        // Gun id resolution relies on setGunCode on the line above, because it reads the gun code
        // back from the dto.
        dto.setGunId(cacheUtil.getGunId(pileCode, dto.getGunCode()));
        alarmDataList.add(dto);
      }
    }
    pa.setAlarmDataList(alarmDataList);
    return Arrays.asList(pa);
  }
}
