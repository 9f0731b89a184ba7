/*
 * Holds the platform's reply to an uploaded trade record, with the 16-byte BCD trade number and a
 * one-byte result. ResultEnum gives that byte its meaning.
 */
package com.mt.iot.protocol.ykc.model.down;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseDownProtocolData;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * 交易记录确认 下行
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ProtocolCmd(value = "68", cmd = "0x40", version = "1.5")
public class YkcTradeInfoRespDown extends YkcBaseDownProtocolData {

    @ProtocolField(dataType = DataTypeEnum.BCD, length = 16)
    private String tradeNo;

    /**
     * Fill this from ResultEnum's code. Here 0 means accepted and 1 means rejected.
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte result;

    /**
     * The Lombok getters expose each code and name. The explicit setters change the shared enum
     * constant itself, so a change is seen everywhere the constant is used.
     */
    @Getter
    public enum ResultEnum {

        /**
         * SUCCESS is 0 and FAIL is 1, the opposite of the codes in
         * YkcBillModelSetupRespUp.ResultEnum, so do not swap one enum for the other.
         */
        SUCCESS((byte) 0, "上传成功"), FAIL((byte) 1, "非法账单");

        private Byte code;
        private String name;

        ResultEnum(Byte code, String name) {
            this.code = code;
            this.name = name;
        }

        public void setCode(byte b) {
            code = b;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
