/*
 * Decodes the device's reply to an invite-charge set (command 0x0016). It reads a little-endian
 * trace id, the gun number, an 8-byte invite id turned into text by DataPackUtil.orderSnByte2Str,
 * and a one-byte state.
 */
package com.mt.iot.protocol.wm.model.V2_10;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Desc 微网预约充电设置回复
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ProtocolCmd(cmd = "0x0016", value = "WM", version = "2.10")
public class WmDataPackInviteChargeSetRespV2_10 extends MTBaseUpProtocolData {

    private byte gunNum;

    private String inviteId;

    private byte state;

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {

        setTraceId(buf.readShortLE());
        setGunNum(buf.readByte());
        byte[] snArry = new byte[8];
        buf.readBytes(snArry);
        setInviteId(DataPackUtil.orderSnByte2Str(snArry));
        // The state byte is stored exactly as read, and no range check is made here.
        setState(buf.readByte());
    }
}
