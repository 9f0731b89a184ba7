/*
 * Carries the platform's confirmation of a stop-charge notice. encode writes the trace id, state,
 * gun number and 8-byte order serial into a byte list, and decode reads the same layout back from
 * a buffer, so the two must change together.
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
 * 确认停止充电通知消息（0x8012）（平台->终端）
 *
 */
@Data
@ProtocolCmd(cmd = "0x8012",
    value = "WM",
    version = "2.00"
)
public class WmDataPackStopChargeNoticeResp extends MTBaseDownProtocolData {
    /**
     * 状态
     * 0合法
     * 1 非法
     */
    private byte state;

    /**
     * 枪口号 1~255
     */
    private byte gunNum;

    /**
     * 交易流水号 长度：8
     */
    private String orderSn;

    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        this.setTraceId(byteBuf.readShortLE());
        // Direct field assignment has the same effect as the setters used in the sibling messages.
        this.state = byteBuf.readByte();
        this.gunNum = byteBuf.readByte();
        byte[] orderSnByte = new byte[8];
        byteBuf.readBytes(orderSnByte);
        this.setOrderSn(DataPackUtil.orderSnByte2Str(orderSnByte));
    }

    @Override
    public void encode(List<Byte> byteList) {
        // The trace id goes first as a short through DataPackUtil.addShort, and its byte order
        // must match the little-endian read at the start of decode.
        DataPackUtil.addShort(byteList, this.getTraceId());
        byteList.add(this.getState());
        byteList.add(this.getGunNum());
        // The helper turns the order serial string back into raw bytes, and decode expects exactly
        // 8 of them at this position.
        byte[] orderSnByte = DataPackUtil.orderSnStr2Byte(this.getOrderSn());
        for (byte b : orderSnByte) {
            byteList.add(b);
        }
    }
}
