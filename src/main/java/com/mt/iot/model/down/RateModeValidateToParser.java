/*
 * Rate-model validation message for the parser, pairing a billing model version with an integer
 * validation result.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.ToString;

/**
 * 费率模型校验
 */
@Data
@ToString(callSuper = true)
public class RateModeValidateToParser extends ToParserPileBaseData {
    /**
     * 计费模型版本号
     */
    private Integer rateVersion;
    /**
     * 校验结果
     */
    private Integer result;

    /**
     * Presets the RATE_MODE_VALIDATE business type.
     */
    public RateModeValidateToParser() {
        this.setBizType(BizTypeEnum.RATE_MODE_VALIDATE);
    }
}
