/*
 * Time-check message from a pile holding one current-time value; the constructor fixes its
 * business type, so callers never need to set it.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.ToString;

/**
 * 充电桩发往平台的校时数据结构
 */
@Data
@ToString(callSuper = true)
public class PileCheckTimeToPlatform extends ToParserPileBaseData {
       private Long currentTime;
       public PileCheckTimeToPlatform(){
              setBizType(BizTypeEnum.PILE_CHECK_TIME);
       }
}
