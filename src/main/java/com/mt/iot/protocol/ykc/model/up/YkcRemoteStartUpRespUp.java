/*
 * Models a charging pile's reply to a remote start command, bound to command code 0x33 through
 * ProtocolCmd and extending the shared upstream base. Each field carries a ProtocolField
 * annotation giving its encoding, BCD or BIN, and its length. Lombok generates the accessors and
 * both constructors. The nested enums give names to the raw result and failure-reason bytes.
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
@ProtocolCmd(cmd = "0x33", value = "68", version = "1.5")
public class YkcRemoteStartUpRespUp extends YkcBaseUpProtocolData {

    //启动流水号
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 16)
    private String tradeNo;

    //充电桩编号
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;

    //枪编号
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 1)
    private Byte gunNo;

    //启动结果
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 1)
    private Byte result;

    //启动失败原因
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte failureReason;

    /**
     * Maps failureReason byte values 0x00 to 0x05 to text descriptions; 0x00 stands for no
     * failure. The constructor takes a boxed Byte, so each (byte) literal is autoboxed, and
     * getCode returns that Byte.
     */
    public enum FailReasonEnum {
        NO((byte) 0x00, "无"),
        EQUIPMENT_NO_MISMATCH((byte) 0x01, "设备编号不匹配"),
        ON_CHARGE((byte) 0x02, "枪已在充电"),
        EQUIPMENT_FAULT((byte) 0x03, "设备故障"),
        EQUIPMENT_OFFLINE((byte) 0x04, "设备离线"),
        UNLOADED((byte) 0x05, "未插枪");

        FailReasonEnum(Byte code, String name) {
            this.code = code;
            this.name = name;
        }

        private Byte code;
        private String name;

        public Byte getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(byte code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Maps the result byte: 0x00 is failure and 0x01 is success. failureReason carries the cause
     * of a 0x00 result.
     */
    public enum ResultEnum {
        FAIL((byte) 0x00, "失败"),
        SUCCESS((byte) 0x01, "成功");

        ResultEnum(Byte code, String name) {
            this.code = code;
            this.name = name;
        }

        private Byte code;
        private String name;

        public Byte getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(byte code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
