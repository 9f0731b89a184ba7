/*
 * Holds the down-link invite-charge query (command 0x8018), which carries a trace id and the gun
 * number to query. decode expects a little-endian short followed by the gun byte, and encode
 * writes the trace id through DataPackUtil.addShort and then the gun byte.
 */
package com.mt.iot.protocol.wm.model.V2_10;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Desc 微网预约充电查询请求
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ProtocolCmd(cmd = "0x8018", value = "WM", version = "2.10")
public class WmDataPackInviteChargeQueryV2_10 extends MTBaseDownProtocolData {

    /**
     * gun
     */
    private byte gunNum;

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        setTraceId(buf.readShortLE());
        setGunNum(buf.readByte());
    }

    @Override
    public void encode(List<Byte> buf) {
        DataPackUtil.addShort(buf, getTraceId());
        buf.add(getGunNum());
    }
}
