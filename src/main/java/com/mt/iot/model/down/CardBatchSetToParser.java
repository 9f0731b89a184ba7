/*
 * Carries a list of card numbers and one operation flag that applies to all of them, tagged with
 * the batch card-set business type at construction.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * Generated equals and hashCode compare only operationType and cardSnList.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CardBatchSetToParser extends ToParserPileBaseData {
    /**
     * 操作类型,0添加/更新，1删除
     */
    private Integer operationType;

    /**
     * 卡号
     */
    private List<String> cardSnList;

    public CardBatchSetToParser() {
        setBizType(BizTypeEnum.CARD_BATCH_SET);
    }
}
