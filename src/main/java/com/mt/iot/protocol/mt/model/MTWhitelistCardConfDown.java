/*
 * Carries downstream command 0x80, a configuration ID and a one-byte timeout; decode and encode
 * walk the same three-byte layout in the same order.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

import java.util.List;

@ProtocolCmd(value = "MT", version = "1.00", cmd = "0x80")
@Data
public class MTWhitelistCardConfDown extends MTBaseDownProtocolData {

    /**
     * 下发的ID号
     */
    private short confId;

    /**
     * 超时时间
     */
    private byte timeOut;

    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        confId = byteBuf.readShortLE();

        timeOut = byteBuf.readByte();
    }

    @Override
    public void encode(List<Byte> list) {
        // The field order here must match decode: the ID is written first, then the timeout byte
        // is appended unchanged.
        DataPackUtil.addShort(list, confId);
        list.add(timeOut);
    }
}
