/*
 * Reports the outcome of sending upgrade chunks for a software version as an enum, and tags itself
 * with the send-result business type when built.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.enums.SubpackageSendResultEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper = false)
@Data
@ToString(callSuper = true)
public class SubpackageSendResultNoticeToPlatform extends ToPlatformPileBaseData {
    /**
     * 软件版本号
     */
    private String softwareVersion;
    /**
     * 分包发送结果
     */
    private SubpackageSendResultEnum result;

    /**
     * Callers need not set the business type themselves.
     */
    public SubpackageSendResultNoticeToPlatform(){
        setBizType(BizTypeEnum.SUBPACKAGE_SEND_RESULT_NOTICE);
    }
}
