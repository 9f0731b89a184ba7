/*
 * Carries a downstream pile work-configuration command made of a BCD pile number and two 1-byte
 * BIN values, allowWork and maxPower. They are set once through the only constructor, and Lombok
 * @Data supplies the accessors.
 */
package com.mt.iot.protocol.ykc.model.down;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseDownProtocolData;
import lombok.Data;

@ProtocolCmd(cmd = "0x52", value = "68",
        version = "1.5")
@Data
public class YkcPileWorkConfigurationDown extends YkcBaseDownProtocolData {
    /**
     * 桩号 BCD码
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;

    /**
     * 允许工作
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte allowWork;

    /**
     * 最大用电量
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte maxPower;

    /**
     * Both Byte fields hold -128..127 in Java, so a wire value such as 200 is passed as (byte)
     * 200, which reads as -56 but keeps the bit pattern 0xC8.
     */
    public YkcPileWorkConfigurationDown(String pileNo, Byte allowWork, Byte maxPower) {
        this.pileNo = pileNo;
        this.allowWork = allowWork;
        this.maxPower = maxPower;
    }
}
