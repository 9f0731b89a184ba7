package com.mt.iot.protocol.ykc.model.up;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseUpProtocolData;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 设备上报充电结束
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ProtocolCmd(value = "68",
        version = "1.5",
        cmd = "0x19")
@AllArgsConstructor
@NoArgsConstructor
public class YkcEndChargeUp extends YkcBaseUpProtocolData {

    /**
     * 交易流水号
     */
    @ProtocolField(length = 16, dataType = DataTypeEnum.BCD)
    private String tradeNo;

    /**
     * 桩编号
     */
    @ProtocolField(length = 7, dataType = DataTypeEnum.BCD)
    private String pileNo;

    /**
     * 充电桩枪号
     */
    @ProtocolField(length = 1, dataType = DataTypeEnum.BCD)
    private Byte gunNo;

    /**
     * BMS 中止充电原因
     */
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte bmsEndChargeState;

    /**
     * BMS 最低单体动力蓄电池电压
     */
    @ProtocolField(length = 2, dataType = DataTypeEnum.BIN)
    private Short bmsBatteryMinVoltage;

    /**
     * BMS 最高单体动力蓄电池电压
     */
    @ProtocolField(length = 2, dataType = DataTypeEnum.BIN)
    private Short bmsBatteryMaxVoltage;

    /**
     * BMS 最低单体电池温度
     */
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Short bmsMinTemperature;

    /**
     * BMS 最高单体电池温度
     */
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Short bmsMaxTemperature;

    /**
     * 累计充电时间
     */
    @ProtocolField(length = 2, dataType = DataTypeEnum.BIN)
    private Short pileTotalChargeTime;

    /**
     * 充电输出能量
     */
    @ProtocolField(length = 2, dataType = DataTypeEnum.BIN)
    private Short pileOutputEnergy;

    /**
     * 充电机编号
     */
    @ProtocolField(length = 4, dataType = DataTypeEnum.BIN)
    private Integer pileEnergyChargerNo;

}
