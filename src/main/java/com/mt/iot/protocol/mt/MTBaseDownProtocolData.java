/*
 * Base class for outgoing (downlink) messages. Subclasses write their fields in order into a
 * growing byte list in encode, and read them back from a Netty buffer in decode. toBytes and
 * fromBytes turn both into plain byte arrays.
 */
package com.mt.iot.protocol.mt;

import com.mt.iot.protocol.down.BaseDownProtocolData;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.exception.EncodeException;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 下行协议基础协议实体
 */
public abstract class MTBaseDownProtocolData extends BaseDownProtocolData {


    /**
     * 下行协议编码
     */
    public abstract void encode(List<Byte> bytes);


    protected abstract void decode(ByteBuf buffer) throws DecodeException;

    @Override
    public void fromBytes(byte[] bytes) throws DecodeException {
        // Wrapping reuses the caller's array without copying it. The finally block releases the
        // wrapper even when decode throws.
        ByteBuf buffer = Unpooled.wrappedBuffer(bytes);
        try {
            decode(buffer);
        } finally {
            buffer.release();
        }
    }

    @Override
    public byte[] toBytes() throws EncodeException {
        List<Byte> bytes = new ArrayList<>();
        encode(bytes);

        byte[] results = new byte[bytes.size()];

        // Each Byte is unboxed in list order, so the array keeps the order in which encode
        // appended the bytes.
        for (int i = 0; i < results.length; i++) {
            results[i] = bytes.get(i);
        }

        return results;
    }


}
