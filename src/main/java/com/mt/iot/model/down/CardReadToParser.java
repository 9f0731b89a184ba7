/*
 * Carries the card-reading command, read schedule, card code and timeout, with the card-read
 * business type fixed by the constructor.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * toString includes base-class fields, but equals and hashCode do not.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class CardReadToParser extends ToParserPileBaseData {
    /**
     * 启动命令 0：启动刷卡命令 2：停止刷卡
     */
    private Integer cmdType;

    /**
     * 刷卡启动后才有返回值 0查询，1启动读卡，2取消读卡
     */
    private Integer cardReadSchedule;

    /**
     * 客户卡号
     */
    private String cardCode;

    /**
     * 设置读卡超时时间，0：永久直到成功读到卡为止 其他：超时时间，精度为秒
     */
    private Integer timeOut;

    /**
     * The wrapper-typed fields stay null until set.
     */
    public CardReadToParser() {
        setBizType(BizTypeEnum.CARD_READ);
    }
}
