/*
 * Login reply sent down to a pile, carrying the 7-byte BCD pile number followed by a 1-byte binary
 * result, with ResultEnum naming the two result values. Its command literal "0x02" is the same
 * text as CommandConstant.YKC_LOGIN_RESP.
 */
package com.mt.iot.protocol.ykc.model.down;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseDownProtocolData;
import com.mt.iot.protocol.ykc.model.base.YkcProtocol;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 登陆应答下发
 */
@ProtocolCmd(cmd = "0x02", value = YkcProtocol.PROTOCOL_FLAG, version = YkcProtocol.PROTOCOL_VERSION)
@Data
@NoArgsConstructor
@AllArgsConstructor
public class YkcLoginRespDown extends YkcBaseDownProtocolData {

    /**
     * 桩号
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;

    /**
     * 结果 0 登陆成功 1失败
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte result;

    /**
     * The codes match the result field: SUCCESS is 0 and FAIL is 1, so getCode() can be stored in
     * result directly.
     */
    public enum ResultEnum {

        SUCCESS((byte) 0, "成功"),
        FAIL((byte) 1, "失败");

        private Byte code;

        private String name;

        ResultEnum(Byte code, String name) {
            this.code = code;
            this.name = name;
        }

        public Byte getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * The setters change the shared enum constant itself, so a new code or name is seen by
         * every user of SUCCESS or FAIL.
         */
        public void setCode(byte code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


}
