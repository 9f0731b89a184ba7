/*
 * Decodes the device's reply to the invite-charging setting: trace id, the 8-byte invite id, then
 * one state byte, 11 bytes read in that order.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

/**
 * 发送邀请充电设置响应
 */
@ProtocolCmd(cmd = "0x0016", value = "WM", version = "2.00")
@Data
public class WmDataPackInviteChargeSetResp extends MTBaseUpProtocolData {
    private String inviteId;
    private byte state;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        setTraceId(in.readShortLE());
        byte[] inviteIdBuf = new byte[8];
        in.readBytes(inviteIdBuf);
        setInviteId(DataPackUtil.orderSnByte2Str(inviteIdBuf));
        // Stored raw; no check is made on the value here.
        setState(in.readByte());
    }
}
