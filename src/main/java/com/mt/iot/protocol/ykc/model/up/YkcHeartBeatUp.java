/*
 * Models the pile heartbeat reported upward under cmd 0x03, version 1.5. It carries a 7-byte BCD
 * pileNo plus a one-byte gunNo and gunState, 9 declared bytes in all.
 */
package com.mt.iot.protocol.ykc.model.up;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseUpProtocolData;
import lombok.Data;

/**
 * 桩心跳
 */
@Data
@ProtocolCmd(cmd = "0x03", value = "68", version = "1.5")
public class YkcHeartBeatUp extends YkcBaseUpProtocolData {
    /**
     * Stores the values without checks, so a gunState outside 0 to 2 is kept as passed.
     */
    public YkcHeartBeatUp(String pileNo, Byte gunNo, Byte gunState) {
        this.pileNo = pileNo;
        this.gunNo = gunNo;
        this.gunState = gunState;
    }

    /**
     * Leaves all fields null until the setters fill them.
     */
    public YkcHeartBeatUp() {
    }

    /**
     * 桩号(7)
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;
    /**
     * 枪编号
     * 有几把枪就回复几枪的状态
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 1)
    private Byte gunNo;
    /**
     * 枪状态 0未知 1未插枪 2已插枪
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 1)
    private Byte gunState;
}
