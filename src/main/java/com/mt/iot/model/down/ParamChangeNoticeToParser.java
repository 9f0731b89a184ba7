/*
 * Parameter-change notice for the parser, carrying only the shared pile data.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;

/**
 * 参数变化通知
 */
@Data
public class ParamChangeNoticeToParser extends ToParserPileBaseData {
    /**
     * The business type is fixed here rather than by callers.
     */
    public ParamChangeNoticeToParser() {
        this.setBizType(BizTypeEnum.PARAM_CHANGE_NOTICE);
    }
}
