package com.mt.iot.protocol.ykc.model.down;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseDownProtocolData;
import com.mt.iot.protocol.ykc.model.base.YkcProtocol.CommandConstant;
import lombok.AllArgsConstructor;
import lombok.Data;

import static com.mt.iot.protocol.ykc.model.base.YkcProtocol.PROTOCOL_FLAG;
import static com.mt.iot.protocol.ykc.model.base.YkcProtocol.PROTOCOL_VERSION;

/**
 * 充电桩心跳信息应答
 */
@ProtocolCmd(cmd = CommandConstant.YKC_HEART_BEAT_RESP, value = PROTOCOL_FLAG, version = PROTOCOL_VERSION)
@Data
@AllArgsConstructor
public class YkcHeartBeatRespDown extends YkcBaseDownProtocolData {

    /**
     * 桩号
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;

    /**
     * 桩枪号
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 1)
    private Byte gunNo;

    /**
     * 心跳应答
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte heartBeatResult;

}
