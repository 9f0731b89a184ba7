/*
 * Pile-level notice for a single card setting, holding the operation type, the card number and the
 * outcome as a CardSetResultEnum; toString includes the inherited base fields.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.enums.CardSetResultEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.ToString;

/**
 * 指令类型                业务事件描述
 * 卡片设置                卡片设置通知
 *
 */
@ToString(callSuper = true)
@Data
public class CardSetToPlatform extends ToPlatformPileBaseData {
    /**
     * 操作类型
     */
    private Integer operationType;

    /**
     * 卡号
     */
    private String cardCode;

    /**
     * 设置结果
     */
    private CardSetResultEnum result;

    /**
     * Tags each new notice with the CARD_SET business type.
     */
    public CardSetToPlatform(){
        this.setBizType(BizTypeEnum.CARD_SET);
    }
}
