package com.mt.iot.protocol.ykc.model.up;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseUpProtocolData;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 充电阶段-BMS需求、充电机输出-桩上传 【0x23】
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ProtocolCmd(cmd = "0x23",value = "68",version = "1.5")
public class YkcChargeStageBmsRequireAndChargerOutputUp extends YkcBaseUpProtocolData {


    /**
     * 充电订单流水号
     */
    @ProtocolField(dataType = DataTypeEnum.BCD,length = 16)
    private String tradeNo;
    /**
     * 桩逻辑地址
     */
    @ProtocolField(dataType = DataTypeEnum.BCD,length = 7)
    private String pileNo;
    /**
     * 枪号
     */
    @ProtocolField(dataType = DataTypeEnum.BCD,length = 1)
    private Byte gunNo;
    /**
     * bms 需求电压
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 2)
    private Short bmsVoltageRequire;
    /**
     * bms 需求电流
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 2)
    private Short bmsCurrentRequire;
    /**
     * BMS 充电模式
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 1)
    private Byte bmsChargeModel;
    /**
     * 充电电压
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 2)
    private Short bmsChargeVoltage;
    /**
     * 充电电流
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 2)
    private Short bmsChargeCurrent;
    /**
     * BMS 最大充电电压及动力蓄电池组编号
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 2)
    private Short bmsMaxVoltageAndGroupNo;
    /**
     * BMS 电池 SOC
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 1)
    private Byte bmsSoc;
    /**
     * BMS 剩余充电时间
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 2)
    private Short bmsRemainChargeTime;
    /**
     * 充电桩输出电压
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 2)
    private Short pileOutputVoltage;
    /**
     * 充电桩输出电流
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 2)
    private Short pileOutputCurrent;
    /**
     * 枪线累计充电时间
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 2)
    private Short totalChargeTime;
}
