/*
 * Carries a pile's billing-strategy validation message holding only the model version. The
 * constructor tags it RATE_MODE_VALIDATE, and everything else comes from the inherited pile data.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 计费策略验证
 */
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@Data
public class RateModeValidateToPlatform extends ToPlatformPileBaseData {

    /**
     * 计费模型版本
     */
    private Integer rateVersion;

    public RateModeValidateToPlatform() {
        setBizType(BizTypeEnum.RATE_MODE_VALIDATE);
    }

}
