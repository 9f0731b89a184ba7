/*
 * Result notice for a subpackage transfer sent down to the parser; the constructor fixes the
 * SUBPACKAGE_SEND_RESULT_NOTICE type, and result is its only field of its own.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 下发模型：分包发送结果通知
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class SubpackageSendResultNoticeToParser extends ToParserPileBaseData {

    public SubpackageSendResultNoticeToParser(){
        this.setBizType(BizTypeEnum.SUBPACKAGE_SEND_RESULT_NOTICE);
    }

    /**
     * 结果
     */
    private Integer result;


}
