/*
 * Gun-level timed-charge control reply that pairs a timer ID and an enum result with the nested
 * setting object from the down package.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.enums.TimedChargeSetResultEnum;
import com.mt.iot.model.base.ToPlatformGunBaseData;
import com.mt.iot.model.down.TimedChargeSetToParser;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Equality compares the nested setting object through its own equals and leaves out the base
 * fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString(callSuper = true)
public class TimedChargeControlToPlatform extends ToPlatformGunBaseData {
    /**
     * 定时预约ID
     */
    private String timerId;
    /**
     * 定时预约结果 参考 TimedChargeSetResultEnum
     */
    private TimedChargeSetResultEnum result;
    /**
     * 定时预约设置信息
     */
    private TimedChargeSetToParser timedChargeSet;

    public TimedChargeControlToPlatform(){
        setBizType(BizTypeEnum.TIMED_CHARGE_CONTROL);
    }
}
