/*
 * Model of an upstream charging-handshake frame tagged with command 0x15, carrying the trade
 * number, pile code, gun number and the vehicle's BMS and battery details. Each field's
 * @ProtocolField gives its wire encoding, BCD or BIN, and its byte length. The declared lengths
 * add up to 72 bytes: 16+7+1 for the identifiers, 3+1+2+2+4+4+1+1+1+3+1 for the BMS and battery
 * fields, then 17 for the VIN and 8 for the software version. Lombok supplies the accessors and
 * constructors.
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
@ProtocolCmd(cmd = "0x15", value = "68", version = "1.5")
public class YkcChargeHandshakeUp extends YkcBaseUpProtocolData {
    /**
     * 桩单号
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 16)
    private String tradeNo;

    /**
     * 充电桩编码
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;
    /**
     * 枪号
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 1)
    private Byte gunNo;
    /**
     * BIN	3	BMS通信协议版本号
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 3)
    private Integer bmsProtocolVersion;

    /**
     * BIN	1	电池类型
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte bmsBatteryType;

    /**
     * BIN	2	电池额定容量[AH]
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
    private Short bmsBatteryRateCapacity;

    /**
     * BIN	2	电池额定总电压[V]
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
    private Short bmsBatteryRateVoltage;

    /**
     * BIN	4	电池生产厂商名称
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 4)
    private String bmsBatteryCompanyName;

    /**
     * BIN	4	电池生产序号
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 4)
    private String bmsBatteryNo;

    /**
     * BIN	1	电池生产日期
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte bmsBatteryProductYear;

    /**
     * BIN	1	电池生产日期
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte bmsBatteryProductMonth;

    /**
     * BIN	1	电池生产日期
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte bmsBatteryProductDay;

    /**
     * BIN	3	电池充电次数
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 3)
    private Short bmsBatteryChargeTimes;

    /**
     * BIN	1	电池属性
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte reserved;

    /**
     * BIN	17	车辆识别码
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 17)
    private String vin;

    /**
     * BIN	8	BMS软件版本号
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 8)
    private Long bmsSoftwareVersion;
}
