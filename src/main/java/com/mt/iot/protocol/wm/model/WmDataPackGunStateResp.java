/*
 * Platform acknowledgement of a gun state notification. encode writes the trace id through
 * DataPackUtil.addShort and then the state byte, and decode reads the same two fields back, so
 * both must keep this field order.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

import java.util.List;

@Data
@ProtocolCmd(cmd = "0x8010", value = "WM", version = "2.00")
public class WmDataPackGunStateResp extends MTBaseDownProtocolData {

    /**
     * 是否收到 0x10 通知  0- 收到  1-未知状态
     */
    private byte state;

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof WmDataPackGunStateResp;
    }

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        // The trace id is read little-endian, so a decode of encode's output only matches if
        // addShort writes the same byte order.
        this.setTraceId(buf.readShortLE());
        //是否收到 0x10 通知  0- 收到  1-未知状态
        this.setState(buf.readByte());
    }

    @Override
    public void encode(List<Byte> byteList) {
        DataPackUtil.addShort(byteList, this.getTraceId());
        byteList.add(this.state);
    }
}
