/*
 * Message model for a remote event trigger, carrying the trigger type and a software version
 * string on top of the shared pile-level base data.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.enums.RemoteEventTriggerTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 远程事件触发
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class RemoteEventTriggerToParser extends ToParserPileBaseData {

    /**
     * 触发类型
     */
    private RemoteEventTriggerTypeEnum triggerType;
    /**
     * 版本号
     */
    private String softwareVersion;

    public RemoteEventTriggerToParser() {
        // Presets the business type so every new instance is already tagged and callers never set
        // it themselves.
        this.setBizType(BizTypeEnum.REMOTE_EVENT_TRIGGER);
    }

}
