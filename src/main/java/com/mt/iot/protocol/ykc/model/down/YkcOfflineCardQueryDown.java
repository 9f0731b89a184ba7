package com.mt.iot.protocol.ykc.model.down;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseDownProtocolData;
import com.mt.iot.protocol.ykc.model.base.YkcProtocol.CommandConstant;
import lombok.AllArgsConstructor;
import lombok.Data;

import java.util.List;

import static com.mt.iot.protocol.ykc.model.base.YkcProtocol.PROTOCOL_FLAG;
import static com.mt.iot.protocol.ykc.model.base.YkcProtocol.PROTOCOL_VERSION;

/**
 * 查询离线卡信息
 */
@ProtocolCmd(cmd = CommandConstant.YKC_OFFLINE_CARD_QUERY, value = PROTOCOL_FLAG, version = PROTOCOL_VERSION)
@Data
@AllArgsConstructor
public class YkcOfflineCardQueryDown extends YkcBaseDownProtocolData {

    /**
     * 桩号
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)

    private String pileNo;
    /**
     * 卡数
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)

    private Byte cardNum;

    /**
     * 物理卡号列表
     */
    private List<Long> physicalCardNoList;
}
