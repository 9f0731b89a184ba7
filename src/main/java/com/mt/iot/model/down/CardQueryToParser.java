/*
 * Card query request that adds no fields of its own; only the business type set in the constructor
 * distinguishes it.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 刷卡查询
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class CardQueryToParser extends ToParserPileBaseData {
    public CardQueryToParser() {
        setBizType(BizTypeEnum.CARD_QUERY);
    }
}
