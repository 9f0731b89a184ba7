/*
 * A pile's billing-model update request with no fields of its own, so the inherited pile data and
 * the business type set by the constructor make up the whole message.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 费率模型更新请求
 */
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@Data
public class RateModeRequestToPlatform extends ToPlatformPileBaseData {

    public RateModeRequestToPlatform() {
        setBizType(BizTypeEnum.RATE_MODE_REQUEST);
    }

}
