/*
 * Rate-model query command for the parser, carrying only the shared pile data.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.ToString;

/**
 * 充电桩下发费率模型查询到解析器对象
 */
@Data
@ToString(callSuper = true)
public class RateModeQueryToParser extends ToParserPileBaseData {
    /**
     * Presets RATE_MODE_QUERY as the business type.
     */
    public RateModeQueryToParser() {
        this.setBizType(BizTypeEnum.RATE_MODE_QUERY);
    }
}
