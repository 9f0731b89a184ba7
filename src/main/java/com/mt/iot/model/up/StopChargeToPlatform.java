/*
 * Gun-level stop result for an order code, with the outcome held as an enum value.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.enums.StopChargeResultEnum;
import com.mt.iot.model.base.ToPlatformGunBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper = false)
@Data
@ToString(callSuper = true)
public class StopChargeToPlatform extends ToPlatformGunBaseData {
    /**
     * 停止结果
     */
    private StopChargeResultEnum result;
    /**
     * 订单号
     */
    private String orderCode;

    /**
     * This is the only constructor, so every new instance starts with the stop-charge business
     * type.
     */
    public StopChargeToPlatform(){
        setBizType(BizTypeEnum.STOP_CHARGE);
    }
}
