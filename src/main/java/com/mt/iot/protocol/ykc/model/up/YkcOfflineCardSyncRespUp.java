/*
 * Models the pile's reply to an offline blacklist-card sync, registered as cmd 0x43, version 1.5.
 * It has a 7-byte BCD pileNo and a one-byte BIN result and failureReason, 9 declared bytes in all.
 */
package com.mt.iot.protocol.ykc.model.up;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseUpProtocolData;
import lombok.Data;

/**
 * 固件升级离线黑卡同步回复
 */
@Data
@ProtocolCmd(cmd = "0x43", value = "68", version = "1.5")
public class YkcOfflineCardSyncRespUp extends YkcBaseUpProtocolData {
    /**
     * Takes the result and reason bytes unchecked, so a reason can sit alongside any result value.
     */
    public YkcOfflineCardSyncRespUp(String pileNo, Byte result, Byte failureReason) {
        this.pileNo = pileNo;
        this.result = result;
        this.failureReason = failureReason;
    }

    /**
     * Leaves the fields null until they are set.
     */
    public YkcOfflineCardSyncRespUp() {
    }
    /**
     * 桩号(7)
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;
    /**
     * 黑卡同步结果
     * 一体机收到黑卡同步数据后，向充电桩回报黑卡同步结果
     * 0x00 失败
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte result;

    /**
     * 失败原因
     * 0x01  状态异常
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte failureReason;
}
