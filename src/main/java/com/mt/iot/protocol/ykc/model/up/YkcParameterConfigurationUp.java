package com.mt.iot.protocol.ykc.model.up;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseUpProtocolData;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 充电桩参数配置
 */
@ProtocolCmd(cmd = "0x17", value = "68", version = "1.5")
@AllArgsConstructor
@NoArgsConstructor
@Data
public class YkcParameterConfigurationUp extends YkcBaseUpProtocolData {
    // 交易流水号
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 16)
    private String tradeNo;

    // 充电桩编号
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;

    // 充电枪编号
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 1)
    private Byte gunNo;

    // 电池最高允许电压
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
    private Short bmsBatteryMaxVoltage;

    // 最高允许充电电流
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
    private Short bmsBatteryMaxCurrent;

    // 额定总能量
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
    private Short bmsBatteryTotalPower;

    // 最高允许充电总电压
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
    private Short bmsBatteryMaxChargeVoltage;

    // 最高允许温度
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Short bmsMaxTemperature;

    // SOC 剩余电量
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
    private Short bmsBatteryChargeState;

    // 电池当前电压
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
    private Short bmsBatteryVoltage;

    // 可提供的最高输出电压
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
    private Short pileMaxVoltage;

    // 可提供的最低输出电压
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
    private Short pileMinVoltage;

    // 可提供的最大输出电流
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
    private Short pileMaxCurrent;

    // 可提供的最小输出电流
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
    private Short pileMinCurrent;

}
