/*
 * Carries downstream command 0xD7, whose payload is only a two-byte query ID, read little-endian
 * in decode and appended through DataPackUtil.addShort in encode.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

import java.util.List;

@ProtocolCmd(value = "MT", version = "1.00", cmd = "0xD7")
@Data
public class MTWiffStatusQueryDown extends MTBaseDownProtocolData {
    /**
     * 查询ID
     */
    private short queryId;
    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        queryId =byteBuf.readShortLE();
    }

    @Override
    public void encode(List<Byte> list) {
        // No other fields follow, so encode produces exactly two bytes.
        DataPackUtil.addShort(list,queryId);
    }
}
