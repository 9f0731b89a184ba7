/*
 * Models the downstream remote ground-lock control command: the BCD pile number, a one-byte BIN
 * gun number, a one-byte BCD control command and a 4-byte reserved field, all assigned in the one
 * constructor with Lombok @Data adding accessors.
 */
package com.mt.iot.protocol.ykc.model.down;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseDownProtocolData;
import lombok.Data;

/**
 * 远程控制地锁
 */
@ProtocolCmd(cmd = "0x62", value = "68", version = "1.5")
@Data
public class YkcRemoteControlGroundLockDown extends YkcBaseDownProtocolData {
    /**
     * 桩号 BCD码
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;

    /**
     * 枪号
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte gunNo;

    /**
     * 控制命令
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 1)
    private Byte controlCmd;

    /**
     * 保留
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 4)
    private Byte reserved;

    /**
     * All four values are passed through without range or null checks, so any bounds on pileNo
     * digits or gunNo are left to the caller.
     */
    public YkcRemoteControlGroundLockDown(String pileNo, Byte gunNo, Byte controlCmd, Byte reserved) {
        this.pileNo = pileNo;
        this.gunNo = gunNo;
        this.controlCmd = controlCmd;
        this.reserved = reserved;
    }
}
