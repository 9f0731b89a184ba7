/*
 * Holds a live charging snapshot for one gun, sent to the platform: order, rate version, per-phase
 * voltages and currents, power, energy, duration, money, SOC and remaining time. Most readings are
 * Double, while the service-fee and electricity-fee totals are BigDecimal. Lombok generates
 * accessors, and toString prints inherited fields while equals and hashCode leave them out.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformGunBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * 充电数据推送
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class ChargingDataSendToPlatform extends ToPlatformGunBaseData {

    {
        // The initializer runs after the superclass constructor for every instance, so each object
        // is tagged with this business type without the caller doing it. A later setBizType call
        // can still replace the tag.
        setBizType(BizTypeEnum.CHARGING_DATA_SEND);
    }

    /**
     * 订单编号
     */
    private String orderCode;

    /**
     * 计费标准版本
     */
    private Integer rateVersion;

    /**
     * A相电压
     */
    private Double aVoltage;

    /**
     * B相电压
     */
    private Double bVoltage;

    /**
     * C相电压
     */
    private Double cVoltage;

    /**
     * A相电流
     */
    private Double aCurrent;

    /**
     * B相电流
     */
    private Double bCurrent;

    /**
     * C相电流
     */
    private Double cCurrent;

    /**
     * 充电功率
     */
    private Double chargePower;

    /**
     * 充电度数
     */
    private Double chargeElectricity;

    /**
     * 充电时长
     */
    private Integer chargeTime;

    /**
     * 充电金额
     */
    private Double chargeMoney;

    /**
     * SOC
     */
    private Integer soc;

    /**
     * 剩余时间
     */
    private Integer remainTime;

    /**
     * 总服务费
     */
    private BigDecimal chargeServiceTotalMoney;

    /**
     * 总电费
     */
    private BigDecimal chargeElectricTotalMoney;
}
