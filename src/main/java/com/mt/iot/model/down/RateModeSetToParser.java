/*
 * Rate-model setting pushed to a pile through the parser. It holds a billing model type, a
 * version, a RateModelDto list and a DurationChargeModelDto for duration-based charging.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import com.mt.iot.model.dto.DurationChargeModelDto;
import com.mt.iot.model.dto.RateModelDto;
import lombok.Data;
import lombok.ToString;

import java.util.List;

/**
 * 充电桩下发费率模型设置
 */
@Data
@ToString(callSuper = true)
public class RateModeSetToParser extends ToParserPileBaseData {
    /**
     * 计费模型类型
     */
    private Integer billingModelType;
    /**
     * 计费模型版本
     */
    private Integer rateVersion;
    /**
     * 费率模型数据
     */
    private List<RateModelDto> rateList;
    /**
     * 时长计费模型Dto
     */
    private DurationChargeModelDto durationChargeModelDto;

    /**
     * Presets RATE_MODE_SET; all four payload fields stay null until they are set.
     */
    public RateModeSetToParser() {
        this.setBizType(BizTypeEnum.RATE_MODE_SET);
    }
}
