/*
 * Carries the pile's current timestamp for a time check, with its business type fixed by the
 * constructor.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class CheckTimeToParser extends ToParserPileBaseData {
    /**
     * 桩当前时间戳
     */
    private Long pileTime;


    public CheckTimeToParser() {
        setBizType(BizTypeEnum.CHECK_TIME);
    }
}
