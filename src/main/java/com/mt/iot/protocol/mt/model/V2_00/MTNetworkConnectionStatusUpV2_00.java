/*
 * Decodes upstream command 0xF0 of version 2.00, which reports the connection state of a
 * networking module for a given query number.
 */
package com.mt.iot.protocol.mt.model.V2_00;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@ProtocolCmd(value = "MT", version = "2.00", cmd = "0xF0")
@EqualsAndHashCode(callSuper = false)
public class MTNetworkConnectionStatusUpV2_00 extends MTBaseUpProtocolData {

    /**
     * 查询编号
     */
    private short queryId;

    /**
     * 组网模块
     */
    private byte networkingModule;
    /**
     * 连接状态
     */
    private byte connectionStatus;
    /**
     * 连接结果
     */
    private byte connectionResult;
    /**
     * 连接失败原因
     */
    private byte connectionFailCause;

    @Override
    protected void decode(ByteBuf data) throws DecodeException {
        // Six bytes are consumed in a fixed order: a little-endian short, then module, status,
        // result and failure cause. Each of the last four is read as a signed byte, so a wire
        // value above 127, such as 0x80, is stored as -128.
        queryId = data.readShortLE();
        networkingModule = data.readByte();
        connectionStatus = data.readByte();
        connectionResult = data.readByte();
        connectionFailCause = data.readByte();
    }
}
