/*
 * Models the downstream reply to a pile work-configuration command, pairing the BCD pile number
 * with a one-byte BIN setting result. The two-argument constructor is the only way to build it,
 * since Lombok @Data adds no no-arg constructor alongside it.
 */
package com.mt.iot.protocol.ykc.model.down;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseDownProtocolData;
import lombok.Data;

@ProtocolCmd(cmd = "0x51", value = "68",
        version = "1.5")
@Data
public class YkcPileWorkConfigurationRespDown extends YkcBaseDownProtocolData {
    /**
     * 桩号 BCD码
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;

    /**
     * 设置结果
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte result;

    /**
     * pileNo fills a 7-byte BCD field at two digits per byte, so it holds at most 14 digits.
     */
    public YkcPileWorkConfigurationRespDown(String pileNo, Byte result) {
        this.pileNo = pileNo;
        this.result = result;
    }
}
