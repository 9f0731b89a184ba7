package com.mt.iot.protocol.ykc.model.up;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseUpProtocolData;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 充电阶段-BMS 中止-桩上传 【0x1D】
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ProtocolCmd(cmd = "0x1D",value = "68",version = "1.5")
public class YkcChargeStageBmsStopUp extends YkcBaseUpProtocolData {


    /**
     * 充电订单流水号
     */
    @ProtocolField(dataType = DataTypeEnum.BCD,length = 16)
    private String tradeNo;
    /**
     * 桩逻辑地址
     */
    @ProtocolField(dataType = DataTypeEnum.BCD,length = 7)
    private String pileNo;
    /**
     * 枪号
     */
    @ProtocolField(dataType = DataTypeEnum.BCD,length = 1)
    private Byte gunNo;
    /**
     * 停止充电原因
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 1)
    private Byte stopChargeReason;
    /**
     * 充电停止故障原因
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 2)
    private Short stopChargeFailureReason;
    /**
     * 充电机中止故障原因
     */
    @ProtocolField(dataType = DataTypeEnum.BIN,length = 1)
    private Byte stopChargeErrorReason;
}
