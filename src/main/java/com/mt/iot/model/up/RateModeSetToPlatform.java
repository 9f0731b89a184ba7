/*
 * Reports the result of a platform-issued billing-model update: the model version it concerns and
 * the outcome as a RateModeSetResultEnum. The constructor tags it RATE_MODE_SET, and equality
 * ignores inherited fields.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.enums.RateModeSetResultEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 平台下发费率模型更新任务结果
 */
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@Data
public class RateModeSetToPlatform extends ToPlatformPileBaseData {

    /**
     * 计费模型版本
     */
    private Integer rateVersion;

    /**
     * 生效结果
     */
    private RateModeSetResultEnum result;

    public RateModeSetToPlatform() {
        setBizType(BizTypeEnum.RATE_MODE_SET);
    }
}
