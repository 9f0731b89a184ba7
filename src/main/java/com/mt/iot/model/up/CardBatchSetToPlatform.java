/*
 * Pile-level notice reporting a batch card setting, with the operation type plus a list of
 * per-card CardBatchUpDto entries.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import com.mt.iot.model.dto.CardBatchUpDto;
import lombok.Data;

import java.util.List;

/**
 * 指令类型                业务事件描述
 * 卡片批量设置            卡片批量设置通知
 *
 */
@Data
public class CardBatchSetToPlatform extends ToPlatformPileBaseData {
    /**
     * 操作类型
     */
    private Integer operationType;

    private List<CardBatchUpDto> cardSnList;

    /**
     * Presets the CARD_BATCH_SET business type on construction.
     */
    public CardBatchSetToPlatform(){
        this.setBizType(BizTypeEnum.CARD_BATCH_SET);
    }

}
