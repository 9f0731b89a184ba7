/*
 * Carries a charging pile's answer to a billing-model query up to the platform. It holds a success
 * flag, the model type and version, tiered rates in rateList, and time-of-use rates in
 * durationChargeModelDto. Equality compares only the fields declared here, while toString also
 * prints the inherited fields.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import com.mt.iot.model.dto.DurationChargeModelDto;
import com.mt.iot.model.dto.RateModelDto;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * 计费策略查询
 */
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@Data
public class RateModeQueryToPlatform extends ToPlatformPileBaseData {

    /**
     * 0失败
     * 1成功
     */
    private Integer result;

    /**
     * 计费模型类型
     * 0阶梯计时计量
     * 1分时计时
     * 2阶梯计时(不带谷时段)
     * 3阶梯计量
     */
    private Integer billingModelType;

    /**
     * 计费模型版本
     */
    private Integer rateVersion;

    /**
     *  阶梯费率
     */
    private List<RateModelDto> rateList;

    /**
     * 分时费率
     */
    private DurationChargeModelDto durationChargeModelDto;

    /**
     * The only constructor presets the business type to RATE_MODE_QUERY, so callers fill in only
     * the payload fields.
     */
    public RateModeQueryToPlatform() {
        setBizType(BizTypeEnum.RATE_MODE_QUERY);
    }
}
