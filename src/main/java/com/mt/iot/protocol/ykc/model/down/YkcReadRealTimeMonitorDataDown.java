/*
 * Models a downstream request to read real-time monitor data for one gun of a pile, holding the
 * 7-byte BCD pile number and a 1-byte BCD gun number set by the only constructor.
 */
package com.mt.iot.protocol.ykc.model.down;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseDownProtocolData;
import lombok.Data;

@ProtocolCmd(cmd = "0x12", value = "68", version = "1.5")
@Data
public class YkcReadRealTimeMonitorDataDown extends YkcBaseDownProtocolData {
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
     * gunNo is a one-byte BCD field, so it covers two decimal digits, 0 to 99.
     */
    public YkcReadRealTimeMonitorDataDown(String pileNo, Byte gunNo) {
        this.pileNo = pileNo;
        this.gunNo = gunNo;
    }
}
