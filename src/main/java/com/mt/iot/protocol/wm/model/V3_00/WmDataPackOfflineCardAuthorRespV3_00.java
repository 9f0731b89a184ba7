package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd = "0x0006", value = "WM", version = "3.00")
@Data
public class WmDataPackOfflineCardAuthorRespV3_00 extends MTBaseUpProtocolData {


    private byte operationType;

    private byte result;

    private String cardSn;


    @Override
    protected void decode(ByteBuf data) throws DecodeException {
        this.setTraceId(data.readShortLE());
        this.setOperationType(data.readByte());
        this.setResult(data.readByte());
        this.setCardSn(String.valueOf(data.readCharSequence(32, CharsetUtil.UTF_8)).replace("\\u0000", "").trim());
    }


}
