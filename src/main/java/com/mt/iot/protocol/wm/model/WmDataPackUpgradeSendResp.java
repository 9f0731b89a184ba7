/*
 * Decodes the terminal's answer to an upgrade notice: a little-endian trace id and one state byte,
 * where the field notes give 0 as ready and 1 as not ready.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.Data;

/**
 * 准备升级应答消息（0x0030）（平台<-终端）
 *
 */
@Data
@ProtocolCmd(cmd = "0x0030",
    value = "WM",
    version = "2.00"
)
public class WmDataPackUpgradeSendResp extends MTBaseUpProtocolData {
    /**
     * 状态
     * 0 准备好升级
     * 1 未准备好升级
     */
    private byte state;

    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        this.setTraceId(byteBuf.readShortLE());
        // The state is stored as read, with no check against 0 or 1.
        this.setState(byteBuf.readByte());
    }
}
