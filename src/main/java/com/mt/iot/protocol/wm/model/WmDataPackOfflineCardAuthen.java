/*
 * Decodes an offline card authentication request: the 2-byte trace id followed by a 4-byte card
 * number, turned into a hex string.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

/**
 * 离线卡认证
 */
@ProtocolCmd(cmd = "0x0008", value = "WM", version = "2.00")
@Data
public class WmDataPackOfflineCardAuthen extends MTBaseUpProtocolData {
    /**
     * 卡号 4byte hex
     */
    private String cardSn;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        //长命令标识 2byte
        setTraceId(in.readShortLE());
        // This local array shadows the field of the same name; the field is set only through
        // setCardSn below.
        byte[] cardSn = new byte[4];
        in.readBytes(cardSn);
        setCardSn(DataPackUtil.bytes2hex(cardSn));
    }
}
