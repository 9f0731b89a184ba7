package com.mt.iot.protocol.ykc.model.up;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseUpProtocolData;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 充电桩申请开始充电
 */
@ProtocolCmd(cmd = "0x31", value = "68", version = "1.5")
@AllArgsConstructor
@NoArgsConstructor
@Data
public class YkcPileApplyStartChargeUp extends YkcBaseUpProtocolData {
    // 充电桩编号
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;
    // 充电枪编号
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 1)
    private Byte gunNo;
    // 启动方式
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte startMode;
    // 是否需要密码
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte isNeedPassword;
    // 启动序列号
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 8)
    private Long startNo;
    // 启动密码
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 16)
    private String password;
    // VIN码 为充电车辆唯一标识码
    @ProtocolField(dataType = DataTypeEnum.ASCII, length = 17)
    private String vin;
}
