/*
 * Upward gun-level message that reports a timed-charge setting result to the platform: timer id,
 * outcome, operation kind, which side answered, and the setting object it relates to. The
 * constructor tags each new instance as TIMED_CHARGE_SET.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.enums.ResponseSourceEnum;
import com.mt.iot.enums.TimedChargeOperationEnum;
import com.mt.iot.enums.TimedChargeSetResultEnum;
import com.mt.iot.model.base.ToPlatformGunBaseData;
import com.mt.iot.model.down.TimedChargeSetToParser;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class TimedChargeSetToPlatform extends ToPlatformGunBaseData {

    private String timerId;

    private TimedChargeSetResultEnum result;

    private TimedChargeOperationEnum operationType;

    private ResponseSourceEnum responseSource;

    private TimedChargeSetToParser timedChargeSet;

    public TimedChargeSetToPlatform() {
        this.setBizType(BizTypeEnum.TIMED_CHARGE_SET);
    }
}
