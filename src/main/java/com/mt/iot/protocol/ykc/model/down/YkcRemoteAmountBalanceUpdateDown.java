/*
 * Models the downstream remote balance-update command for a card on one gun of a pile. It holds
 * the BCD pile and gun numbers, an 8-byte BIN physical card number and a 4-byte BIN balance, all
 * set by the single constructor.
 */
package com.mt.iot.protocol.ykc.model.down;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseDownProtocolData;
import lombok.Data;

/**
 * 远程账户余额更新
 */
@ProtocolCmd(cmd = "0x42", value = "68", version = "1.5")
@Data
public class YkcRemoteAmountBalanceUpdateDown extends YkcBaseDownProtocolData {
    /**
     * 桩号 BCD码
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;

    /**
     * 枪号
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 1)
    private Byte gunNo;

    /**
     * 物理卡号
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 8)
    private Long physicalCardNo;

    /**
     * 最新账户余额
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 4)
    private Long latestAccountAmount;

    /**
     * physicalCardNo fills eight bytes, the full width of a Java Long. latestAccountAmount fills
     * only four, so a Long covers its whole unsigned range 0..4294967295, which an Integer could
     * not, while larger values do not fit the field.
     */
    public YkcRemoteAmountBalanceUpdateDown(String pileNo, Byte gunNo, Long physicalCardNo, Long latestAccountAmount) {
        this.pileNo = pileNo;
        this.gunNo = gunNo;
        this.physicalCardNo = physicalCardNo;
        this.latestAccountAmount = latestAccountAmount;
    }
}
