/*
 * Carries a charging pile's alarm report up to the platform as a list of alarm entries, and its
 * toString also prints the inherited base fields.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import com.mt.iot.model.dto.PileAlarmDto;
import lombok.Data;
import lombok.ToString;

import java.util.List;

/**
 * 充电桩发往平台的报警数据信息
 */
@Data
@ToString(callSuper = true)
public class PileAlarmToPlatform extends ToPlatformPileBaseData {

      private List<PileAlarmDto> alarmDataList;

      public PileAlarmToPlatform() {
            setBizType(BizTypeEnum.PILE_ALARM);
      }
}
