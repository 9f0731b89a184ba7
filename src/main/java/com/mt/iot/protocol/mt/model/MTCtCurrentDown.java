/*
 * Holds the down command (0xE4) that asks for the CT current while the gun is idle. The body is
 * one 2-byte query id, which encode writes and decode reads back.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

import java.util.List;

/**
 * 待机状态下检测ct电流
 */
@ProtocolCmd(value = "MT", cmd = "0xE4", version = "1.00")
@Data
public class MTCtCurrentDown  extends MTBaseDownProtocolData {
    /**
     * This is a signed short, so ids above 32767 read back as negative. MTCtCurrentUp decodes a
     * field of the same name and width.
     */
    private short queryId;


    @Override
    public void encode(List<Byte> result) {
        DataPackUtil.addShort(result, queryId);
    }

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        this.queryId = in.readShortLE();
    }
}
