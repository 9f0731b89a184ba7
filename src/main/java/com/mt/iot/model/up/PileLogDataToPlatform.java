/*
 * Pile log message to the platform carrying one free-text log string, with its business type
 * preset to log data at construction.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.ToString;

/**
 * 充电桩发往平台的日志数据信息
 */
@Data
@ToString(callSuper = true)
public class PileLogDataToPlatform extends ToPlatformPileBaseData {
       private String logInfo;
       public PileLogDataToPlatform(){
              setBizType(BizTypeEnum.LOG_DATA);
       }
}
