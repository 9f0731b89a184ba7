package com.mt.iot.protocol.ykc.model.up;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseUpProtocolData;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 13.充电阶段BMS信息上送
 */
@ProtocolCmd(value = "68", cmd = "0x25", version = "1.5")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class YkcChargeStageBmsInfoUp extends YkcBaseUpProtocolData {
    /**
     * 交易流水号 H 高字节在前，低字节在后
     */
    @ProtocolField(length = 16, dataType = DataTypeEnum.BCD)
    private String tradeNo;
    /**
     * 终端编号 BCD[7]
     */
    @ProtocolField(length = 7, dataType = DataTypeEnum.BCD)
    private String pileNo;
    /**
     * 充电枪号 枪号：0x01，0x02，0x03…
     */
    @ProtocolField(length = 1, dataType = DataTypeEnum.BCD)
    private Byte gunNo;
    /**
     * BMS 电池最高电压所在编号 第几号电池
     */
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte bmsMaxVoltageBatteryNo;
    /**
     * BMS 电池最高温度值 温度偏移量 -50，范围（-50~200℃）
     */
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte bmsMaxBatteryTemperature;
    /**
     * 最高温度检测点编号
     */
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte MaxTemperatureCheckPointNo;
    /**
     * 电池最低温度 温度偏移量 -50，范围（-50~200℃）
     */
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    @Getter
    @Setter
    private Byte BatteryMinTemperature;
    /**
     * 电池最低温度检测点编号
     */
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    @Getter
    @Setter
    private Byte BatteryMinTemperatureCheckPointNo;
    /**
     * 动力蓄电池单体电压过高或过低故障 0x0000 正常 0x0001 故障 0x0FFF 无效
     */
    @ProtocolField(length = 2, dataType = DataTypeEnum.BIN)
    @Getter
    @Setter
    private Short bmsSingleVoltageTooHighOrTooLow;
    /**
     * 车辆 BMS SOC 过高或过低故障  0x0000 正常 0x0001 故障 0x0FFF 无效
     */
    @ProtocolField(length = 2, dataType = DataTypeEnum.BIN)
    @Getter
    @Setter
    private Short bmsVehicleSocTooHighOrTooLow;
    /**
     * BMS 充电过流故障 0x0000 正常 0x0001 故障 0x0FFF 无效
     */
    @ProtocolField(length = 2, dataType = DataTypeEnum.BIN)
    @Getter
    @Setter
    private Short bmsChargeOverCurrent;
    /**
     * BMS 电池温度过高故障 0x0000 正常 0x0001 故障 0x0FFF 无效
     */
    @ProtocolField(length = 2, dataType = DataTypeEnum.BIN)
    @Getter
    @Setter
    private Short bmsBatteryTemperatureTooHigh;
    /**
     * 电池绝缘状态  0x0000 正常 0x0001 故障 0x0FFF 无效
     */
    @ProtocolField(length = 2, dataType = DataTypeEnum.BIN)
    @Getter
    @Setter
    private Short bmsBatteryInsulationStatus;
    /**
     *  BMS 输出连接器状态 0x0000 正常 0x0001 故障 0x0FFF 无效
     */
    @ProtocolField(length = 2, dataType = DataTypeEnum.BIN)
    @Getter
    @Setter
    private Short bmsBatteryOutputConnectorStatus;
    /**
     * BMS 禁止充电故障 0x0000 正常 0x0001 故障
     */
    @ProtocolField(length = 2, dataType = DataTypeEnum.BIN)
    @Getter
    @Setter
    private Short chargeProhibition;
    /**
     * 保留 0xFFFF
     */
    @ProtocolField(length = 2, dataType = DataTypeEnum.BIN)
    @Getter
    @Setter
    private Short reserved;


}
