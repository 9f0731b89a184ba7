/*
 * Decodes a charging-gun state notification: a little-endian trace id, then the gun number and its
 * state as single bytes, stored through the Lombok setters in wire order.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;

@Data
@ProtocolCmd(cmd = "0x0010", value = "WM", version = "2.00")
public class WmDataPackGunState extends MTBaseUpProtocolData {

    /**
     * 充电枪的枪号
     */
    private byte gunNum;
    /**
     * 充电枪的状态
     */
    private byte state;

    /**
     * Restricts Lombok's generated equals to instances of this class.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof WmDataPackGunState;
    }

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        this.setTraceId(buf.readShortLE());
        this.setGunNum(buf.readByte());
        // 解析枪状态
        this.setState(buf.readByte());
    }
}
