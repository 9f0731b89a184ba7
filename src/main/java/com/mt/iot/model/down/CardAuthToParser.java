package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.enums.CardAuthResultEnum;
import com.mt.iot.model.base.ToParserGunBaseData;
import com.mt.iot.model.dto.DurationChargeModelDto;
import com.mt.iot.model.dto.RateModelDto;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * Equality ignores inherited fields, while toString includes them.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class CardAuthToParser extends ToParserGunBaseData {
    /**
     * 授权结果 0上线成功，3非本桩上线 ,4无法识别该用户
     */
    private CardAuthResultEnum result;

    /**
     * 车账户余额 单位，元
     */
    private Double carSurplusMoney;

    private Integer cardRateIdentification;

    /**
     * 用户卡号（电动车平台为，车账户的卡号，非电费卡号）
     */
    private String cardSn;

    /**
     * 交易流水号
     */
    private String orderSn;

    /**
     * 计费类型 0 电量 1金额
     */
    private Integer billingModelType;

    /**
     * rate模型 billingModelType   为 1 时 只有一个 0 时 1-24 个
     */
    private List<RateModelDto> rateList;
    /**
     * 多时段模型 与 rateList  互斥 billingModelType 为0时 无
     */
    private DurationChargeModelDto DurationChargeModelDto;

    /**
     * Every new instance carries CARD_AUTH before any field is filled. The rate list and the
     * duration model are mutually exclusive, as chosen by billingModelType.
     */
    public CardAuthToParser() {
        setBizType(BizTypeEnum.CARD_AUTH);
    }
}
