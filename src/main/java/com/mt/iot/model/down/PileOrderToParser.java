/*
 * Transaction-result confirmation for one charging gun, sent to the parser. It gives the order
 * number as a string and as BCD bytes, plus an integer result.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserGunBaseData;
import lombok.Data;
import lombok.ToString;

/**
 * 充电桩下发交易结果确认 到数据解析器数据对象
 */
@Data
@ToString(callSuper = true)
public class PileOrderToParser extends ToParserGunBaseData {
    /**
     * 订单号字符串
     */
    private String orderCode;
    /**
     * 订单号对应的BCD码
     */
    private Byte[] orderSnByte;
    /**
     * 交易结果
     */
    private Integer result;

    /**
     * Presets the PILE_ORDER business type.
     */
    public PileOrderToParser() {
        this.setBizType(BizTypeEnum.PILE_ORDER);
    }
}
