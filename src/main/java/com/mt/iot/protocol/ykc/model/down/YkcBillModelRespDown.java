/*
 * Holds the body of a downlink command that sets a charging pile's billing model. @ProtocolCmd
 * tags it with cmd 0x0A, value 68 and version 1.5. It carries the pile code, the model number,
 * electricity and service rates for four tariff bands, a loss ratio, and a rate number for each of
 * 48 periods. Each field's @ProtocolField gives its encoding (BCD or BIN), its byte length and,
 * for the eight rates, a scale of 5, so the lengths add up to 7 + 2 + 8×4 + 1 + 48 = 90 bytes.
 * Lombok's @AllArgsConstructor takes this class's 59 fields in declaration order, and equals and
 * hashCode skip the fields of YkcBaseDownProtocolData because callSuper is false.
 */
package com.mt.iot.protocol.ykc.model.down;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseDownProtocolData;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 计费模型设置
 */
@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd = "0x0A", value = "68", version = "1.5")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class YkcBillModelRespDown extends YkcBaseDownProtocolData {

    /**
     * 桩编码
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;

    /**
     * 计费模型编号
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 2)
    private Short billModelNo;

    /**
     * 尖费率
     * 费率单位：元/度精确到小数点后5位
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 4,scale = 5)
    private Double pointElectricRate;

    /**
     * 尖服务费费用
     * 费用单位：元 每kw·h，精确到小数点后5位
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 4,scale = 5)
    private Double pointServiceRate;

    /**
     * 峰费率
     * 费率单位：元/度精确到小数点后5位
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 4,scale = 5)
    private Double peakElectricRate;

    /**
     * 峰服务费
     * 费用单位：元 每kw·h，精确到小数点后5位
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 4,scale = 5)
    private Double peakServiceRate;

    /**
     * 平费率
     * 费率单位：元/度精确到小数点后5位
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 4,scale = 5)
    private Double flatElectricRate;

    /**
     * 平服务费
     * 费用单位：元 每kw·h，精确到小数点后5位
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 4,scale = 5)
    private Double flatServiceRate;

    /**
     * 谷费率
     * 费率单位：元/度精确到小数点后5位
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 4,scale = 5)
    private Double valleyElectricRate;

    /**
     * 谷服务费
     * 费用单位：元 每kw·h，精确到小数点后5位
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 4,scale = 5)
    private Double valleyServiceRate;

    /**
     * 损耗计算比例
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte lossCalculateRatio;

    /**
     * 第1~48时段费率号
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum1;

    /**
     * Periods 2 through 48 repeat the one-byte BIN layout of periodRateNum1 and have no comment of
     * their own. The number at the end of each name is the period index within the 1~48 range
     * described above that field.
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum2;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum3;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum4;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum5;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum6;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum7;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum8;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum9;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum10;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum11;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum12;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum13;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum14;

    /**
     * Java's Byte is signed, so each period field holds -128 to 127. A raw byte 0x80 corresponds
     * to the Byte value -128, and a number above 127 cannot be stored in these fields.
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum15;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum16;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum17;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum18;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum19;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum20;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum21;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum22;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum23;

    /**
     * The period fields are boxed Byte objects, so each one is null until it is set, either
     * through its Lombok setter or through the all-args constructor.
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum24;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum25;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum26;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum27;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum28;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum29;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum30;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum31;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum32;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum33;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum34;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum35;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum36;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum37;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum38;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum39;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum40;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum41;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum42;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum43;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum44;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum45;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum46;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum47;

    /**
     * periodRateNum48 is the last of the 48 one-byte period fields and the 59th and final
     * parameter of the all-args constructor. A field added after it becomes a 60th constructor
     * argument.
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte periodRateNum48;


}
