/*
 * Models a downlink message that sets a pile's billing model, as a flat Lombok bean whose fields
 * carry per-field encoding metadata (byte length, BCD or binary, and a scale for the rates) for
 * the ProtocolField-driven packing code. The class-level ProtocolCmd annotation tags the message
 * with a command code, a value and a version. @Data supplies getters and setters, and
 * @AllArgsConstructor takes only this class's own 59 fields, not inherited ones, in declaration
 * order, so reordering fields changes that constructor's signature.
 */
package com.mt.iot.protocol.ykc.model.down;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseDownProtocolData;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 计费模型设置
 */
@ProtocolCmd(cmd = "0x58", value = "68", version = "1.5")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class YkcBillModelSetupDown extends YkcBaseDownProtocolData {
    /**
     * BCD packs two decimal digits per byte, so these seven bytes carry a 14-digit pile number
     * held here as text.
     */
    @ProtocolField(length = 7, dataType = DataTypeEnum.BCD)
    private String pileNo;
    /**
     * Two BCD bytes carry four decimal digits, 0 to 9999, which fits within a Short's maximum of
     * 32767.
     */
    @ProtocolField(length = 2, dataType = DataTypeEnum.BCD)
    private Short billModelNo;
    /**
     * The eight rate fields form four electric and service pairs, each declared as 4 binary bytes
     * with scale 5, for 32 bytes in total. Because all eight share one width and scale, the same
     * conversion applies to every rate.
     */
    @ProtocolField(length = 4, dataType = DataTypeEnum.BIN, scale = 5)
    private Double pointElectricRate;
    @ProtocolField(length = 4, dataType = DataTypeEnum.BIN, scale = 5)
    private Double pointServiceRate;
    @ProtocolField(length = 4, dataType = DataTypeEnum.BIN, scale = 5)
    private Double peakElectricRate;
    @ProtocolField(length = 4, dataType = DataTypeEnum.BIN, scale = 5)
    private Double peakServiceRate;
    @ProtocolField(length = 4, dataType = DataTypeEnum.BIN, scale = 5)
    private Double flatElectricRate;
    @ProtocolField(length = 4, dataType = DataTypeEnum.BIN, scale = 5)
    private Double flatServiceRate;
    @ProtocolField(length = 4, dataType = DataTypeEnum.BIN, scale = 5)
    private Double valleyElectricRate;
    @ProtocolField(length = 4, dataType = DataTypeEnum.BIN, scale = 5)
    private Double valleyServiceRate;
    /**
     * This field is a single binary byte, and as a Java Byte it holds values from -128 to 127.
     */
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte lossCalculateRatio;
    /**
     * periodRateNum1 through periodRateNum48 are 48 one-byte binary slots in numeric order, making
     * up the last 48 bytes of the declared layout. They are separate fields rather than an array,
     * so each one has its own Lombok getter and setter, and they are the all-args constructor's
     * last 48 parameters.
     */
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum1;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum2;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum3;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum4;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum5;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum6;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum7;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum8;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum9;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum10;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum11;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum12;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum13;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum14;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum15;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum16;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum17;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum18;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum19;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum20;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum21;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum22;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum23;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum24;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum25;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum26;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum27;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum28;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum29;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum30;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum31;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum32;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum33;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum34;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum35;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum36;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum37;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum38;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum39;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum40;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum41;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum42;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum43;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum44;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum45;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum46;
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum47;
    /**
     * This is the final slot, and it brings the declared lengths to 90 bytes: 7 + 2 + 32 + 1 = 42
     * before the first slot, plus 48 one-byte slots.
     */
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte periodRateNum48;
}
