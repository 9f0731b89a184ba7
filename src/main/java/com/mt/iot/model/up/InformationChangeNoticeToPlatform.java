/*
 * Pile-level notice carrying only an operation type. The constructor sets the
 * information-change-notice business type through the superclass setter.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper = false)
@ToString
@Data
public class InformationChangeNoticeToPlatform extends ToPlatformPileBaseData {

    /** 操作类型 */
    private Integer operationType;

    public InformationChangeNoticeToPlatform() {
        super.setBizType(BizTypeEnum.INFORMATION_CHANGE_NOTICE);
    }
}
