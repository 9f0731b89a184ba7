/*
 * Decodes the terminal's request for one upgrade chunk, which carries only a trace id and the
 * chunk number it asks for.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.Data;

/**
 * 分包下载数据请求消息（0x0031）（平台<-终端）
 *
 */
@Data
@ProtocolCmd(cmd = "0x0031",
    value = "WM",
    version = "2.00"
)
public class WmDataPackUpgradeDownloadData extends MTBaseUpProtocolData {
    /**
     * 分包序号 1~65535
     */
    private int separateSn;

    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        this.setTraceId(byteBuf.readShortLE());
        // Read as unsigned, so chunk numbers up to 65535 stay positive in the int field.
        this.setSeparateSn(byteBuf.readUnsignedShortLE());
    }
}
