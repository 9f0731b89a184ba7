/*
 * Holds one result value and stamps the EVENT_TRIGGER business type in its constructor; toString
 * also prints inherited fields.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.ToString;

@ToString(callSuper = true)
@Data
public class EventTriggerToParser extends ToParserPileBaseData {
    private Integer result;

    public EventTriggerToParser(){
        setBizType(BizTypeEnum.EVENT_TRIGGER);
    }
}
