/*
 * Gun-level stop notice carrying an order code and a numeric stop reason, tagged on construction.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformGunBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper = false)
@Data
@ToString(callSuper = true)
public class StopChargeNoticeToPlatform extends ToPlatformGunBaseData {
    /**
     * 订单号
     */
    private String orderCode;
    /**
     * 停止原因
     */
    private Integer stopReason;

    /**
     * Setting the business type here means every instance built this way already carries it.
     */
    public StopChargeNoticeToPlatform(){
        setBizType(BizTypeEnum.STOP_CHARGE_NOTICE);
    }
}
