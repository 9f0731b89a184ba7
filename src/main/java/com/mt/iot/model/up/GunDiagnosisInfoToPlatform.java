/*
 * Message model holding a charging gun's diagnostic readings (CP voltage status, PWM duty cycle,
 * temperatures and maximum current), tagged with the gun-diagnosis business type when constructed.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformGunBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * equals and hashCode compare only the fields declared here, and toString leaves out inherited
 * fields.
 */
@EqualsAndHashCode(callSuper = false)
@ToString
@Data
public class GunDiagnosisInfoToPlatform extends ToPlatformGunBaseData {

    /** CP信号电压状态 */
    private Integer chargeControlCpVoltageStatus;

    /** 输出PWM占空比 */
    private Double outputPwmDutyCycle;

    /** 环境温度 */
    private Integer environmentTemperature;

    /** 充电枪温度 */
    private Integer chargerGunTemperature;

    /** 电枪最大充电电流 */
    private Double chargerGunMaxChargingCurrent;

    public GunDiagnosisInfoToPlatform() {
        this.setBizType(BizTypeEnum.GUN_DIAGNOSIS_INFO);
    }
}
