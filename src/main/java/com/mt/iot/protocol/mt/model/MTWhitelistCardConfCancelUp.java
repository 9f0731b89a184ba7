/*
 * Decodes the upstream frame for command 0x8D: a little-endian short with the configuration ID,
 * then one result byte, read in that order for three bytes in all.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;

@ProtocolCmd(value = "MT", version = "1.00", cmd = "0x8D")
@Data
public class MTWhitelistCardConfCancelUp extends MTBaseUpProtocolData {
    /**
     * 下发的ID号
     */
    private short confId;

    /**
     * 结果
     */
    private byte cancelResult;

    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        // Little-endian, so the wire bytes 0x05 0x00 give 5.
        confId=byteBuf.readShortLE();

        cancelResult=byteBuf.readByte();
    }
}
