package com.mt.iot.protocol.ykc.model.down;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseDownProtocolData;
import com.mt.iot.protocol.ykc.model.base.YkcProtocol.CommandConstant;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import static com.mt.iot.protocol.ykc.model.base.YkcProtocol.PROTOCOL_FLAG;
import static com.mt.iot.protocol.ykc.model.base.YkcProtocol.PROTOCOL_VERSION;

/**
 * 计费模型验证响应
 */
@ProtocolCmd(cmd = CommandConstant.YKC_BILLING_MODEL_VALIDATE_RESP, value = PROTOCOL_FLAG, version = PROTOCOL_VERSION)
@Data
@NoArgsConstructor
@AllArgsConstructor
public class YkcBillModelValidateRespDown extends YkcBaseDownProtocolData {

    /**
     * 桩号
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;

    /**
     * 计费模型编号
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 2)
    private Short billModelNo;

    /**
     * 验证结果
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte validateResult;

}
