/*
 * Pile-level card query notice carrying a result code, the whitelist card count and the card
 * numbers; toString includes the inherited base fields.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.ToString;

import java.util.List;

/**
 * 指令类型                业务事件描述
 * 卡片查询                卡片查询通知
 *
 */
@ToString(callSuper = true)
@Data
public class CardQueryToPlatform extends ToPlatformPileBaseData {

    private Integer result;

    private Integer whitelistCardNum;

    private List<String> cardCodeList;


    /**
     * Presets the CARD_QUERY business type.
     */
    public CardQueryToPlatform(){
        this.setBizType(BizTypeEnum.CARD_QUERY);
    }
}
