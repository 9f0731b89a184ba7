/*
 * Carries the data the platform sends down to a charging pile to start charging remotely, under
 * frame start "68" and command 0x34. Each field's ProtocolField annotation gives its wire encoding
 * and byte length for the shared packing code to use.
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
 * 服务器远程启动充电 下行
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ProtocolCmd(value = "68", cmd = "0x34", version = "1.5")
public class YkcServerRemoteStartUpDown extends YkcBaseDownProtocolData {
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 16)
    private String tradeNo;
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 1)
    private Byte gunNo;
    /**
     * Both card numbers are eight BCD bytes held as Long, unlike the balance-update reply, which
     * sends its physical card number as binary.
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 8)
    private Long logicCardNo;
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 8)
    private Long physicalCardNo;
    /**
     * The balance takes four BCD bytes, and scale = 2 gives it two decimal places when mapped to
     * the Double.
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 4, scale = 2)
    private Double accountBalance;

}
