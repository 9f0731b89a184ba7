/*
 * Tells the platform that a pile event was triggered, giving only an EventTriggerEnum. toString
 * includes inherited fields, but equals and hashCode do not.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.enums.EventTriggerEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 事件触发指令
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class EventTriggerToPlatform extends ToPlatformPileBaseData {

    {
        // Sets the EVENT_TRIGGER business type on each new instance.
        setBizType(BizTypeEnum.EVENT_TRIGGER);
    }

    /**
     * 触发类型
     */
    private EventTriggerEnum triggerType;
}
