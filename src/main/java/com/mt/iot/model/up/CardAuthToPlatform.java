/*
 * Gun-level upstream card authentication request carrying the charging card number; its toString
 * also prints the inherited base fields.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformGunBaseData;
import lombok.Data;
import lombok.ToString;

/**
 * 枪口
 * 指令类型      业务事件描述
 * 卡片认证      卡片认证请求
 */
@ToString(callSuper = true)
@Data
public class CardAuthToPlatform extends ToPlatformGunBaseData {
    /**
     * 充电卡号
     */
    private String cardCode;

    /**
     * New requests are tagged CARD_AUTH on construction.
     */
    public CardAuthToPlatform(){
        this.setBizType(BizTypeEnum.CARD_AUTH);
    }
}
