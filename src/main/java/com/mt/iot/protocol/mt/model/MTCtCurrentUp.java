/*
 * Decodes the upstream reply (command 0xE5) that carries a query id and the CT current measured
 * while idle.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;

/**
 * 待机状态下检测ct电流
 */

@ProtocolCmd(value = "MT", cmd = "0xE5", version = "1.00")
@Data
public class MTCtCurrentUp extends MTBaseUpProtocolData {
    /**
     * 2byte
     */
    private short queryId;
    /**
     * 2byte
     */
    private double ctCurrent;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        this.queryId = in.readShortLE();
        // Tenths with an offset of 150 let negative current fit an unsigned field: raw 1500 gives
        // 0.0, raw 1525 gives 2.5, and raw 0 gives -150.0.
        this.ctCurrent = (in.readUnsignedShortLE() * 1.0 /10) - 150;
    }
}
