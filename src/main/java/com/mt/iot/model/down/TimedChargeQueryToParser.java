/*
 * Timed-charge query for the parser, holding no fields beyond the TIMED_CHARGE_QUERY type that its
 * constructor sets.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserGunBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * With no fields of its own and callSuper false, any two instances compare equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class TimedChargeQueryToParser extends ToParserGunBaseData {

    public TimedChargeQueryToParser(){
        this.setBizType(BizTypeEnum.TIMED_CHARGE_QUERY);
    }

}
