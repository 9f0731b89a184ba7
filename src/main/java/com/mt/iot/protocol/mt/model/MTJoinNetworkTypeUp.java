/*
 * Decodes the upstream answer (command 0xE7) to the network-type query: a 2-byte query id followed
 * by a 1-byte network-type code.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;

/**
 * 查询联网方式，上行数据
 */
@ProtocolCmd(value = "MT",cmd = "0xE7",version = "1.00")
@Data
public class MTJoinNetworkTypeUp extends MTBaseUpProtocolData {
    /**
     * 2byte查询Id
     */
    private short queryId;
    /**
     * 1byte联网方式
     */
    private byte joinNetworkType;
    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        this.queryId = in.readShortLE();
        // The type code is read as a signed byte, so any code above 127 comes back negative.
        this.joinNetworkType = in.readByte();
    }
}
