/*
 * Holds the fields of a downstream offline-card sync command: a 7-byte BCD pile number, a 1-byte
 * BIN card count and a list of physical card numbers. All three are set through the single
 * constructor, because Lombok's @Data adds no no-arg constructor when one is declared. Only pileNo
 * and cardNum carry @ProtocolField.
 */
package com.mt.iot.protocol.ykc.model.down;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseDownProtocolData;
import lombok.Data;

import java.util.List;

/**
 * @Description : 离线卡数据同步指令
 */
@ProtocolCmd(cmd = "0x44", value = "68", version = "1.5")
@Data
public class YkcOfflineCardSyncDown extends YkcBaseDownProtocolData {
    /**
     * 桩号 BCD码
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;

    /**
     * 卡数量
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte cardNum;

    /**
     * 物理卡号列表
     */
    private List<Long> physicalCardNoList;

    /**
     * cardNum is stored as given and is not derived from physicalCardNoList, so a caller passing
     * three cards also passes (byte) 3 to keep the two in agreement.
     */
    public YkcOfflineCardSyncDown(String pileNo, Byte cardNum, List<Long> physicalCardNoList) {
        this.pileNo = pileNo;
        this.cardNum = cardNum;
        this.physicalCardNoList = physicalCardNoList;
    }
}
