/*
 * Pile-level notice returning one page of a batch card query: the total card count, the page
 * number, the page size and that page's card numbers.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;

import java.util.List;

/**
 * 指令类型                业务事件描述
 * 卡片批量查询            卡片批量查询通知
 *
 */
@Data
public class CardBatchQueryToPlatform extends ToPlatformPileBaseData {

    /**
     * 卡片数量
     */
    private Integer cardTotalNum;

    /**
     * 当前页
     */
    private Integer pageNum;

    /**
     * 每页数量
     */
    private Integer pageSize;

    /**
     * 当前页列表
     */
    private List<String> cardSnList;

    /**
     * The constructor presets the CARD_BATCH_QUERY business type.
     */
    public CardBatchQueryToPlatform(){
        this.setBizType(BizTypeEnum.CARD_BATCH_QUERY);
    }

}
