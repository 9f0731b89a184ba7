/*
 * Phase-sequence setting for one pile sent to the parser: a mode code (0, 1 or 2) plus an AC
 * current limit, with Lombok-generated accessors.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.ToString;

/**
 * 充电桩下发相序设置到协议解析器数据包
 */
@Data
@ToString(callSuper = true)
public class PhaseSequenceSetToParser extends ToParserPileBaseData {
    /**
     * 相序模式  0自适应 1正相序 2反相序
     */
    private Integer phaseSequenceModel;
    /**
     * 交流电流限制值
     */
    private Double current;

    /**
     * Tags every instance as PHASE_SEQUENCE_SET.
     */
    public PhaseSequenceSetToParser() {
        this.setBizType(BizTypeEnum.PHASE_SEQUENCE_SET);
    }
}
