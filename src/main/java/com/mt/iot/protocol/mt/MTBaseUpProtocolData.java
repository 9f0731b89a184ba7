/*
 * Base class for incoming (uplink) messages. fromBytes wraps the received array in a Netty buffer
 * and passes it to the subclass decode.
 */
package com.mt.iot.protocol.mt;

import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.up.BaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * @Description 上行协议基础协议实体
 */
public abstract class MTBaseUpProtocolData extends BaseUpProtocolData {

    protected abstract void decode(ByteBuf buffer) throws DecodeException;

    @Override
    public void fromBytes(byte[] bytes) throws DecodeException {
        ByteBuf buffer = Unpooled.wrappedBuffer(bytes);
        try {
            decode(buffer);
        } finally {
            // The buffer is released even when decode throws DecodeException.
            buffer.release();
        }
    }
}
