/*
 * Time-sync command for one pile, sent to the parser with the current system time as a Long.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.ToString;

/**
 * 充电桩下发校时到解析器对象
 */
@Data
@ToString(callSuper = true)
public class PileCheckTimeToParser extends ToParserPileBaseData {
    /**
     * 当前系统时间
     */
    private Long currentTime;

    /**
     * Presets PILE_CHECK_TIME as the business type.
     */
    public PileCheckTimeToParser() {
        this.setBizType(BizTypeEnum.PILE_CHECK_TIME);
    }
}
