/*
 * Maps the pile's request, command 0x09, asking the platform for its billing model. It carries
 * only the seven-byte BCD pile number.
 */
package com.mt.iot.protocol.ykc.model.up;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseUpProtocolData;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 请求计费模型
 */
@Data
@NoArgsConstructor
@ProtocolCmd(value = "68", cmd = "0x09", version = "1.5")
public class YkcBillModelUp extends YkcBaseUpProtocolData {

    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;

    /**
     * With no all-args constructor, this and the no-arg constructor are the only ways to build the
     * request.
     */
    public YkcBillModelUp(String pileNo) {
        this.pileNo = pileNo;
    }
}
