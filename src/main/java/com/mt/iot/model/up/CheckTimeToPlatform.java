/*
 * Sends a pile's own clock reading, as a Long, to the platform for time checking.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 校时
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CheckTimeToPlatform extends ToPlatformPileBaseData {

    {
        // Tags each new instance with the CHECK_TIME business type.
        setBizType(BizTypeEnum.CHECK_TIME);
    }

    /**
     * 充电桩时间
     */
    private Long pileTime;
}
