/*
 * Maps the pile's reply, command 0x57, to a billing-model setup. ResultEnum gives the meaning of
 * the result byte.
 */
package com.mt.iot.protocol.ykc.model.up;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseUpProtocolData;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * 计费模型设置应答
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ProtocolCmd(value = "68", cmd = "0x57", version = "1.5")
public class YkcBillModelSetupRespUp extends YkcBaseUpProtocolData {
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte result;

    /**
     * Lombok's AllArgsConstructor supplies the (code, name) constructor that the constants below
     * call.
     */
    @AllArgsConstructor
    @Getter
    public enum ResultEnum {
        /**
         * Here FAIL is 0 and SUCCESS is 1, the reverse of the trade-record reply's codes.
         */
        FAIL((byte) 0, "失败"), SUCCESS((byte) 1, "成功");

        private Byte code;
        private String name;

        public void setCode(byte b) {
            code = b;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
