/*
 * Decodes the charger's answer to a reservation-setting command in fixed order: trace id, gun
 * number, 8-byte reservation order id and a one-byte state, with no checks on any value.
 */
package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import lombok.Data;

/**
 * 设置充电预约 应答
 */
@Data
@ProtocolCmd(cmd = "0x0016", value = "WM", version = "3.00")
public class WmDataPackInviteChargeSetRespV3_00 extends MTBaseUpProtocolData {
    private byte gunNum;
    /**
     * 预约订单号
     */
    private String inviteId;
    private byte state;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        setTraceId(in.readShortLE());
        gunNum = in.readByte();
        byte[] bytes = new byte[8];
        in.readBytes(bytes);
        // 预约订单号
        inviteId = DataPackUtil.orderSnByte2Str(bytes);
        // Last byte of the body; how its value is read is left to the caller.
        state = in.readByte();
    }
}
