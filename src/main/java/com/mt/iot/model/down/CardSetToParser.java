/*
 * Carries an operation flag and one card serial for a single-card set request, tagged with the
 * card-set business type at construction.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Equality ignores base-class fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class CardSetToParser extends ToParserPileBaseData {

    /**
     * 操作类型，删除
     */
    private Integer operationType;

    /**
     * 卡的流水号
     */
    private String cardCode;

    public CardSetToParser() {
        setBizType(BizTypeEnum.CARD_SET);
    }
}
