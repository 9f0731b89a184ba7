/*
 * Carries the platform's acknowledgement of an upgrade result: a trace id plus one state byte.
 * encode and decode share the same three-byte layout, so a change to one must be mirrored in the
 * other.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;

/**
 * 升级结果上报应答消息（0x8032）（平台->终端）
 *
 */
@Data
@ProtocolCmd(cmd = "0x8032",
    value = "WM",
    version = "2.00"
)
public class WmDataPackUpgradeStateNoticeResp extends MTBaseDownProtocolData {
    /**
     * 状态 1~255
     */
    private byte state;

    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        this.setTraceId(byteBuf.readShortLE());
        this.setState(byteBuf.readByte());
    }

    @Override
    public void encode(List<Byte> byteList) {
        // The trace id goes first, matching the readShortLE at the start of decode.
        DataPackUtil.addShort(byteList, this.getTraceId());
        byteList.add(this.getState());
    }
}
