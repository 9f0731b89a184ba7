/*
 * Decodes the device's acknowledgement of a reservation command. It reads the trace id, the
 * eight-byte reservation id echoed from the command, and a receipt state byte.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

@Data
@ProtocolCmd(cmd = "0x0017", value = "WM", version = "2.00")
public class WmDataPackInviteChargeControlResp extends MTBaseUpProtocolData {

    /**
     * 预约标识（和后台下发保持一致）
     */
    private String inviteId;

    /**
     *   0x17 是否收到  0- 收到  1-未知状态
     */
    private byte state;

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof WmDataPackInviteChargeControlResp;
    }

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {

        this.setTraceId(buf.readShortLE());
        //预约标识（和后台下发保持一致）
        byte[] orderBytes = new byte[8];
        buf.readBytes(orderBytes);
        this.setInviteId(DataPackUtil.orderSnByte2Str(orderBytes));
        //0x17 是否收到  0- 收到  1-未知状态
        this.setState(buf.readByte());
    }
}
