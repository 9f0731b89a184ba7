/*
 * Sends a pile event to the platform as an enum type plus an untyped Object payload, so readers
 * must check the payload's runtime type.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.enums.EvenNoticeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 充电设备事件处理
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class EvenNoticeToPlatform extends ToPlatformPileBaseData {

    {
        // Each instance gets the EVEN_NOTICE business type when it is constructed.
        setBizType(BizTypeEnum.EVEN_NOTICE);
    }

    /**
     * 事件类型
     */
    private EvenNoticeEnum evenType;

    /**
     * 事件数据
     */
    private Object dataValue;
}
