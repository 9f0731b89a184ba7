/*
 * Models one upstream charging-stage stop report, tagged by @ProtocolCmd with frame value "68",
 * version "1.5" and command 0x21. Each field's @ProtocolField gives its byte length and encoding
 * (BCD or BIN), and these lengths add up to a 28-byte body: 16+7+1+1+2+1. Lombok @Data supplies
 * the getters, setters, equals and hashCode, and the equality check leaves out the superclass
 * state.
 */
package com.mt.iot.protocol.ykc.model.up;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseUpProtocolData;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 充电阶段充电中止
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ProtocolCmd(value = "68",
        version = "1.5",
        cmd = "0x21")
public class YkcChargeStageChargerStopUp extends YkcBaseUpProtocolData {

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
     * 停止充电原因
     */
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte stopChargeReason;

    /**
     * 停止充电失败原因
     */
    @ProtocolField(length = 2, dataType = DataTypeEnum.BIN)
    private Short stopChargeFailureReason;

    /**
     * 停止充电故障原因
     */
    @ProtocolField(length = 1, dataType = DataTypeEnum.BIN)
    private Byte stopChargeErrorReason;

    /**
     * Assigns all six fields in their declared order. Arguments are not checked, so any of them
     * may be null, since no field is a primitive.
     */
    public YkcChargeStageChargerStopUp(String tradeNo, String pileNo, Byte gunNo, Byte stopChargeReason, Short stopChargeFailureReason, Byte stopChargeErrorReason) {
        this.tradeNo = tradeNo;
        this.pileNo = pileNo;
        this.gunNo = gunNo;
        this.stopChargeReason = stopChargeReason;
        // Both stop-reason codes and the fault code are stored exactly as given, with no range
        // check against their 1- or 2-byte wire widths.
        this.stopChargeFailureReason = stopChargeFailureReason;
        this.stopChargeErrorReason = stopChargeErrorReason;
    }

    /**
     * Creates an instance with every field null, which can then be filled through the
     * Lombok-generated setters.
     */
    public YkcChargeStageChargerStopUp() {
    }
}
