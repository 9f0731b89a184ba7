/*
 * Maps the pile's billing-model check, command 0x05: the pile reports its number and the number of
 * the billing model it holds.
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
 * 计费模型验证
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ProtocolCmd(value = "68", cmd = "0x05", version = "1.5")
public class YkcBillModelValidateUp extends YkcBaseUpProtocolData {

    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;
    /**
     * The model number is two BCD bytes held as a Short.
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 2)
    private Short billModelNo;
}
