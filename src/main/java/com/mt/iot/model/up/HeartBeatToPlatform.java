/*
 * Pile-level heartbeat message with a serial number and a platform system time. The no-argument
 * constructor tags it with the heartbeat business type.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@Data
public class HeartBeatToPlatform extends ToPlatformPileBaseData {

    /** 心跳序号 */
    private Integer hearBeatSerialNumber;

    /** 平台系统时间 */
    private Long platformSystemTime;
    
    public HeartBeatToPlatform() {
        this.setBizType(BizTypeEnum.HEART_BEAT);
    }
}
