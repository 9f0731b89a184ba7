/*
 * Holds per-phase voltages and currents for phases A, B and C with charge power and energy, and
 * the no-argument constructor stamps the load-balance business type.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * toString includes the base-class fields, but equals and hashCode compare only the eight
 * measurement fields declared here.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString(callSuper = true)
public class StationLoadBalanceToPlatform extends ToPlatformPileBaseData {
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
     * 当前充电功率
     */
    private Double chargePower;
    /**
     * 当前充电电量
     */
    private Double chargeElectricity;

    public StationLoadBalanceToPlatform(){
        setBizType(BizTypeEnum.STATION_LOAD_BALANCE);
    }
}
