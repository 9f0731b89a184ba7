/*
 * Holds one decoded upstream real-time monitoring frame: each field carries a ProtocolField
 * annotation giving its wire encoding (BCD or BIN) and byte length, and the declared lengths add
 * up to 60 bytes (16+7+1+1+1+1+2+2+1+8+1+1+2+2+4+4+4+2). Fields whose annotation has a scale are
 * held as Double, and the rest as Byte, Short or Long wrappers. The nested StatusEnum gives names
 * to the charging states.
 */
package com.mt.iot.protocol.ykc.model.up;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseUpProtocolData;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Lombok generates accessors, constructors and toString; with callSuper = false, equals and
 * hashCode compare only the fields declared here, so two frames that differ only in inherited base
 * fields count as equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor
@NoArgsConstructor
@ToString
@ProtocolCmd(cmd = "0x13", value="68", version = "1.5")
@SuppressWarnings("all")
public class YkcUploadRealTimeMonitorDataUp extends YkcBaseUpProtocolData {

    /**
     * 交易流水号
     */
    @ProtocolField(dataType = DataTypeEnum.BCD,length = 16)
    private String tradeNo;

    /**
     * 桩编号
     */
    @ProtocolField(dataType = DataTypeEnum.BCD,length = 7)
    private String pileNo;

    /**
     * 枪号
     */
    @ProtocolField(dataType = DataTypeEnum.BCD,length = 1)
    private Byte gunNo;

    /**
     * 状态
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 1)
    private Byte state;

    /**
     * 是否归位
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 1)
    private Byte isGunInPlace;

    /**
     * 是否已连接
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 1)
    private Byte isGunInserted;

    /**
     * 输出电压0.1
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 2, scale = 1)
    private Double outputVoltage;

    /**
     * 输出电流
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 2, scale = 1)
    private Double outputCurrent;

    /**
     * 枪线温度
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 1)
    private Byte gunWireTemperature;

    /**
     * 枪线编码
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 8)
    private Long gunWireNo;

    /**
     * 电池荷电状态
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 1)
    private Byte soc;

    /**
     * 电池组最高温度
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 1)
    private Byte batteryPackMaxTemperature;

    /**
     * 已充时间
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 2)
    private Long chargeTime;

    /**
     * 剩余时间
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 2)
    private Long remainTime;

    /**
     * 已充电量
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 4, scale = 4)
    private Double chargeDegree;

    /**
     * 损失电量
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 4, scale = 4)
    private Double lossChargeDegree;

    /**
     * 已充金额
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 4, scale = 4)
    private Double chargeAmount;

    /**
     * 硬件故障数据
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 2)
    private Short hardwareFailure;

    /**
     * Pairs a one-byte status code, 0x00 to 0x03, with a display name; getCode returns a boxed
     * Byte, so matching it against the Byte state field is done with equals.
     */
    public enum StatusEnum {
        /**充电状态的定义*/
        OFFLINE((byte)0x00, "离线"),
        FAULT((byte)0x01, "故障"),
        FREE((byte)0x02, "空闲"),
        CHARGE((byte)0x03, "充电");

        private Byte code;
        private String name;

        StatusEnum(Byte code, String name) {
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
         * Enum constants are single shared instances, so calling either setter changes that
         * constant's code or name for every caller in the JVM, not just a local copy.
         */
        public void setCode(byte code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
