/*
 * Pile-level card read notice holding a command type, the read outcome as a CardReadResultEnum and
 * the card number; toString includes the inherited base fields.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.enums.CardReadResultEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.ToString;

/**
 * 指令类型                业务事件描述
 * 卡片读取                卡片读取通知
 *
 */
@ToString(callSuper = true)
@Data
public class CardReadToPlatform extends ToPlatformPileBaseData {
    /**
     * 操作类型
     */
    private Integer cmdType;

    /**
     * 卡读取结果
     */
    private CardReadResultEnum result;

    /**
     * 卡号
     */
    private String cardCode;

    /**
     * The constructor tags each new notice with the CARD_READ business type.
     */
    public CardReadToPlatform(){
        this.setBizType(BizTypeEnum.CARD_READ);
    }

}
