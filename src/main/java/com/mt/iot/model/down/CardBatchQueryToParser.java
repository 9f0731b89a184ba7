/*
 * Paging request for a card batch query, tagged with its business type on construction.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class CardBatchQueryToParser extends ToParserPileBaseData {

    /**
     * 当前页码
     */
    private Integer pageNum;

    /**
     * 页面大小
     */
    private Integer pageSize;
    /**
     * Callers then only need to set pageNum and pageSize.
     */
    public CardBatchQueryToParser() {
        setBizType(BizTypeEnum.CARD_BATCH_QUERY);
    }
}
