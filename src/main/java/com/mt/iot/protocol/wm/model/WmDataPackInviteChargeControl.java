/*
 * Platform command to create or cancel a charging reservation. encode writes the trace id, the
 * reservation id converted by orderSnStr2Byte, and the control code. decode reads them back in the
 * same order, with the id fixed at eight bytes.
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
@ProtocolCmd(cmd = "0x8017", value = "WM", version = "2.00")
public class WmDataPackInviteChargeControl extends MTBaseDownProtocolData {

    /**
     * 预约标识（和后台下发保持一致）
     */
    private String inviteId;

    /**
     * 0- 预约   1- 取消预约
     */
    private byte controlCode;

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof WmDataPackInviteChargeControl;
    }

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        this.setTraceId(buf.readShortLE());
        //预约标识（和后台下发保持一致）
        byte[] orderBytes =  new byte[8];
        buf.readBytes(orderBytes);
        this.setInviteId(DataPackUtil.orderSnByte2Str(orderBytes));
        //0- 预约   1- 取消预约
        this.setControlCode(buf.readByte());
    }

    @Override
    public void encode(List<Byte> byteList) {
        DataPackUtil.addShort(byteList, this.getTraceId());
        byte[] orderBytes =  DataPackUtil.orderSnStr2Byte(this.getInviteId());
        // Each byte of the converted id is appended in order, so encode's output lines up with the
        // eight bytes decode reads.
        for (byte b:orderBytes){
            byteList.add(b);
        }
        byteList.add(this.getControlCode());
    }
}
