/*
 * Holds the network-type query (command 0xE6) sent down to the device. Its single 2-byte query id
 * is appended by encode and read back as a signed little-endian short by decode.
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
 * 查询联网方式，下行命令
 */
@ProtocolCmd(value = "MT", cmd = "0xE6", version = "1.00")
@Data
public class MTJoinNetworkTypeDown extends MTBaseDownProtocolData {
    /**
     * 2byte
     */
    private short queryId;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        this.queryId = in.readShortLE();
    }

    @Override
    public void encode(List<Byte> bytes) {
        // The id is the whole body, so the encoded payload is just the two bytes that addShort
        // writes.
        DataPackUtil.addShort(bytes, this.queryId);
    }
}
