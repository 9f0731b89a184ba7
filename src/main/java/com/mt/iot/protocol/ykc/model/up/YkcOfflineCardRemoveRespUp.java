/*
 * Models the pile's reply after removing offline blacklist cards, registered as cmd 0x45, version
 * 1.5. pileNo is declared as 7 BCD bytes, while removeResultList and its RemoveResult entries
 * carry no @ProtocolField. Each entry pairs a card number with a result byte and a failureReason
 * byte.
 */
package com.mt.iot.protocol.ykc.model.up;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseUpProtocolData;
import lombok.Data;

import java.util.List;

/**
 * 固件升级移除离线黑卡回复
 */
@Data
@ProtocolCmd(cmd = "0x45", value = "68", version = "1.5")
public class YkcOfflineCardRemoveRespUp extends YkcBaseUpProtocolData {
    /**
     * Stores the list reference itself, so later changes made by the caller show up in this
     * object.
     */
    public YkcOfflineCardRemoveRespUp(String pileNo, List<RemoveResult> removeResultList) {
        this.pileNo = pileNo;
        this.removeResultList = removeResultList;
    }

    public YkcOfflineCardRemoveRespUp() {
    }

    /**
     * 桩号(7)
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;

    /**
     * 离线卡移除结果
     * 桩收到移除离线卡指令后，将结果回复平台
     *
     */
    private List<RemoveResult> removeResultList;

    @Data
    public static class RemoveResult {
        /**
         * All three values must be supplied here, since this nested type has no no-arg
         * constructor; failureReason is stored even when result reports success.
         */
        public RemoveResult(Long physicalCardNo, Byte result, Byte failureReason) {
            this.physicalCardNo = physicalCardNo;
            this.result = result;
            this.failureReason = failureReason;
        }

        /**
         * 卡片唯一实体编号
         */
        private Long physicalCardNo;
        /**
         * 移除结果
         * 0x00 移除成功
         * 0x01 移除失败
         */
        private Byte result;
        /**
         * 失败原因
         * 0x01 状态错误
         */
        private Byte failureReason;
    }

}
