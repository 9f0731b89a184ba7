/*
 * Answers a start-charging command for a single gun with the result code, order number and charge
 * mode. Unlike the pile-level messages it extends ToPlatformGunBaseData, and its constructor tags
 * it START_CHARGE.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformGunBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 *  应答启动充电
 */
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@Data
public class StartChargeToPlatform extends ToPlatformGunBaseData {

    /**
     * 启动结果
     * 0：成功
     * 1：失败
     * 2：设备故障
     * 3：设备忙
     */
    private Integer result;

    /**
     * 订单号
     */
    private String orderCode;

    /**
     * 充电模式
     * 0充满自停
     * 1按金额充电
     * 2按电量充电
     * 3按SOC充电
     */
    private Integer chargeMode;

    public StartChargeToPlatform() { setBizType(BizTypeEnum.START_CHARGE); }
}
