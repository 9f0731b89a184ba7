/*
 * Decodes upstream command 0x81: a little-endian configuration ID, a result byte, and a fixed
 * 4-byte card number that DataPackUtil.bytes2hex turns into hex text.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

@ProtocolCmd(value = "MT", version = "1.00", cmd = "0x81")
@Data
public class MTWhitelistCardConfUp extends MTBaseUpProtocolData {
    /**
     * 下发的ID号
     */
    private short confId;

    /**
     * 结果
     */
    private byte confResult;

    /**
     * 卡号
     */
    private String cardSn;

    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {

        confId=byteBuf.readShortLE();

        confResult=byteBuf.readByte();

        // The card number is always 4 bytes; Netty's readBytes throws if fewer remain, so a short
        // frame fails here rather than producing a partial number.
        byte[] bytes = new byte[4];
        byteBuf.readBytes(bytes);
        cardSn = DataPackUtil.bytes2hex(bytes);
    }
}
