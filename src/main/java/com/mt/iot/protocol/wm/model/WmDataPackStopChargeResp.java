/*
 * Decodes the terminal's reply to a remote stop-charge command. It reads a little-endian trace id,
 * one status byte, one gun byte and an 8-byte order serial that DataPackUtil converts to a string.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import lombok.Data;

/**
 * 远程停止充电应答消息（0x0014）（平台<-终端）
 *
 */
@Data
@ProtocolCmd(cmd = "0x0014",
    value = "WM",
    version = "2.00"
)
public class WmDataPackStopChargeResp extends MTBaseUpProtocolData {
    /**
     * 状态 1~255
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
        // Status is kept as a signed byte, so a wire value of 200 reads back as -56.
        this.setState(byteBuf.readByte());
        this.setGunNum(byteBuf.readByte());
        byte[] orderSnByte = new byte[8];
        byteBuf.readBytes(orderSnByte);
        this.setOrderSn(DataPackUtil.orderSnByte2Str(orderSnByte));
    }
}
