/*
 * Stop-charge notice sent down to the parser, typed STOP_CHARGE_NOTICE by its constructor, with
 * the stop result and order code left for the sender to fill.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserGunBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class StopChargeNoticeToParser extends ToParserGunBaseData {

    public StopChargeNoticeToParser(){
        this.setBizType(BizTypeEnum.STOP_CHARGE_NOTICE);
    }

    //停止结果
    private Integer result;
    //充电订单编号
    private String orderCode;

}
