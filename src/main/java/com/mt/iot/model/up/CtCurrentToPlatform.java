/*
 * Reports the grid current measured at a pile to the platform as one Double, and toString also
 * prints inherited fields.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 上传电网当前电流
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class CtCurrentToPlatform extends ToPlatformPileBaseData {
    {
        // Tags every instance with the CT_CURRENT business type.
        setBizType(BizTypeEnum.CT_CURRENT);
    }

    /**
     * 电流值
     */
    private Double ctCurrent;

}
