/*
 * Models the pile's reply to a remote update request, bound to command code 0x93. It carries only
 * the BCD pile number and a one-byte binary result, and Lombok supplies accessors and constructors
 * over the inherited base fields.
 */
package com.mt.iot.protocol.ykc.model.up;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseUpProtocolData;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ProtocolCmd(cmd = "0x93", value = "68", version = "1.5")
public class YkcRemoteUpdateRespUp extends YkcBaseUpProtocolData {

    //充电桩编号
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;

    //升级结果
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte result;

}
