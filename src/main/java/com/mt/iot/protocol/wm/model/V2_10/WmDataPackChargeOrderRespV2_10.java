/*
 * Reply to a charge order command for one gun, carrying the trace id, gun number, an eight-byte
 * order number and a state byte. Decode keeps both the string form and the raw bytes of the order
 * number. Encode prefers the raw bytes so a decoded reply re-encodes unchanged, and converts
 * orderSn only when the raw bytes are missing or not eight long.
 */
package com.mt.iot.protocol.wm.model.V2_10;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

import java.util.List;

/**
 * 充电订单指令回复
 */
@ProtocolCmd(cmd = "0x8019", value = "WM", version = "2.10")
@Data
public class WmDataPackChargeOrderRespV2_10 extends MTBaseDownProtocolData {
    private byte gunNum;
    private String orderSn;
    private byte[] orderSnByte;
    private byte state;

    @Override
    protected void decode(ByteBuf data) throws DecodeException {
        this.setTraceId(data.readShortLE());
        gunNum = data.readByte();
        // The order number is a fixed eight bytes on the wire.
        byte[] orderbyte = new byte[8];
        data.readBytes(orderbyte);
        orderSn = DataPackUtil.orderSnByte2Str(orderbyte);
        // The raw bytes are kept so encode can write them directly instead of converting back from
        // the string.
        this.setOrderSnByte(orderbyte);
        state = (byte) data.readByte();
    }


    @Override
    public void encode(List<Byte> result) {
        DataPackUtil.addShort(result, this.getTraceId());
        result.add(gunNum);
        byte[] orderSnByteInner = getOrderSnByte();
        // 原始字节不是8字节时由orderSn转换
        if (orderSnByteInner == null || orderSnByteInner.length != 8) {
            byte[] byteData = DataPackUtil.orderSnStr2Byte(orderSn);
            for (Byte b : byteData) {
                result.add(b);
            }
        } else {
            for (Byte b : orderSnByteInner) {
                result.add(b);
            }
        }
        // State goes last, matching the order decode reads.
        result.add(state);
    }
}
