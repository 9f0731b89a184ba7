/*
 * Maps the pile's reply, command 0x41, to an account-balance update. It carries the pile number,
 * the card concerned and a one-byte result.
 */
package com.mt.iot.protocol.ykc.model.up;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseUpProtocolData;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 账户余额更新应答
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@ProtocolCmd(value = "68", cmd = "0x41", version = "1.5")
public class YkcAmountBalanceUpdateRespUp extends YkcBaseUpProtocolData {

    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;

    /**
     * The card number is eight binary bytes here, while the remote-start command sends it in BCD.
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 8)
    private Long physicalCardNo;

    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte result;
}
