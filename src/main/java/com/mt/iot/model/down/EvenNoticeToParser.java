/*
 * Carries an event type and its handling result, with the event-notice business type fixed by the
 * constructor.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.enums.EvenNoticeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Generated equality ignores base-class fields and compares evenType by enum identity.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class EvenNoticeToParser extends ToParserPileBaseData {
    /**
     * 事件类型
     */
    private EvenNoticeEnum evenType;

    /**
     * 事件处理结果，0已恢复，1处理中
     */
    private Integer result;

    public EvenNoticeToParser(){
        setBizType(BizTypeEnum.EVEN_NOTICE);
    }
}
