/*
 * Models the ground-lock status report a charging pile sends upward, registered through
 * @ProtocolCmd as cmd 0x61, version 1.5. Each field carries a @ProtocolField type and byte length,
 * and the lengths add up to 16 bytes: 7 BCD for pileNo, five single-byte BIN values, and 4 BIN for
 * reserved. Lombok's @Data supplies the accessors, equals, hashCode and toString.
 */
package com.mt.iot.protocol.ykc.model.up;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseUpProtocolData;
import lombok.Data;

/**
 * 地锁数据上传
 *
 */
@Data
@ProtocolCmd(cmd = "0x61", value = "68", version = "1.5")
public class YkcGroundLockDataUploadUp extends YkcBaseUpProtocolData {

    /**
     * Copies each argument as given with no range checks, so a lockState of 3 or a null reserved
     * is stored unchanged.
     */
    public YkcGroundLockDataUploadUp(String pileNo, Byte gunNo, Byte lockState, Byte carportState, Byte lockCapacity, Byte alarmState, Integer reserved) {
        this.pileNo = pileNo;
        this.gunNo = gunNo;
        this.lockState = lockState;
        this.carportState = carportState;
        this.lockCapacity = lockCapacity;
        this.alarmState = alarmState;
        this.reserved = reserved;
    }

    /**
     * Leaves every field null until the generated setters fill it.
     */
    public YkcGroundLockDataUploadUp() {
    }

    /**
     * 桩号(7)
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;
    /**
     * 枪编号 ：1/2/3/4（A/B/C/D）
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte gunNo;
    /**
     * 地锁状态 1升起 2降下
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte lockState;
    /**
     * 车位状态
     * 0未知
     * 1空闲
     * 2占用
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte carportState;
    /**
     * 充电状态下发充电指令中地锁状态 启动充电 中的 0执行 才可以上报 升起占位（有车占位 0x02），其他情况均为 0x01
     * 其他状态下，均上报 0x01（无车占位）
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte lockCapacity;
    /**
     * 报警状态 0正常  1故障
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte alarmState;
    /**
     * 预留
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 4)
    private Integer reserved;
}
