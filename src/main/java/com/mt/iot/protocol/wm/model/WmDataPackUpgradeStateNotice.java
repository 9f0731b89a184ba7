/*
 * Decodes the terminal's report of an upgrade result, reading only a little-endian trace id
 * followed by one state byte.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.Data;

/**
 * 升级结果上报消息（0x0032）（平台<-终端）
 *
 */
@Data
@ProtocolCmd(cmd = "0x0032",
    value = "WM",
    version = "2.00"
)
public class WmDataPackUpgradeStateNotice extends MTBaseUpProtocolData {
    /**
     * 状态 1~255
     */
    private byte state;

    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        this.setTraceId(byteBuf.readShortLE());
        // The state is kept as read, with no check against the listed range.
        this.setState(byteBuf.readByte());
    }
}
