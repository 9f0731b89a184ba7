/*
 * Decodes upstream command 0x85: the little-endian delete ID followed by a single result byte,
 * three bytes in all.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;

@ProtocolCmd(value = "MT", version = "1.00", cmd = "0x85")
@Data
public class MTWhitelistCardDelUp extends MTBaseUpProtocolData {
    /**
     * 删除ID
     */
    private short delId;
    /**
     * 结果
     */
    private byte delResult;

    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        delId=byteBuf.readShortLE();
        // Read as a signed byte, so values above 127 appear negative.
        delResult=byteBuf.readByte();
    }
}
