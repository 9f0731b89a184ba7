/*
 * Stop-charge command sent down to the parser, typed STOP_CHARGE at construction and carrying only
 * an order code.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserGunBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Equality compares orderCode alone, because inherited fields are skipped.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class StopChargeToParser extends ToParserGunBaseData {

    public StopChargeToParser(){
        this.setBizType(BizTypeEnum.STOP_CHARGE);
    }

    //充电订单编号
    private String orderCode;

}
