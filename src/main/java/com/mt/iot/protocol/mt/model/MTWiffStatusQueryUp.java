/*
 * Decodes the version 1.00 upstream command 0xD8. decode consumes three payload bytes in a fixed
 * order: a little-endian short query ID, then one status byte, which it stores in the
 * Lombok-generated fields.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * WIFI状态查询
 * cmd=0xD8
 */
@Data
@ProtocolCmd(value = "MT", version = "1.00", cmd = "0xD8")
@EqualsAndHashCode(callSuper = false)
public class MTWiffStatusQueryUp extends MTBaseUpProtocolData {

    /**
     * 查询 ID
     */
    private short queryId;
    /**
     * WIFI状态
     */
    private byte wiffStatus;

    @Override
    protected void decode(ByteBuf data) throws DecodeException {
        queryId = data.readShortLE();
        wiffStatus = data.readByte();
    }
}
