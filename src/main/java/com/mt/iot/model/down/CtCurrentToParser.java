/*
 * Adds no fields; it is a pure type marker whose constructor sets the CT current business type on
 * the base data.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 车端电流报文
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class CtCurrentToParser extends ToParserPileBaseData {
    public CtCurrentToParser() {
        setBizType(BizTypeEnum.CT_CURRENT);

    }
}
