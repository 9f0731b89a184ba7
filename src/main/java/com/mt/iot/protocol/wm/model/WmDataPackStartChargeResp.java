/*
 * Decodes the pile's start-charge result (0x0013), and defines only decode. It reads a
 * little-endian trace id, a state byte, the gun number and an 8-byte order number, 12 bytes in
 * all; DataPackUtil.orderSnByte2Str turns the order number into text.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 充电桩业务数据包 - 启动充电结果
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
@ProtocolCmd(cmd = "0x0013", value = "WM", version = "2.00")
public class WmDataPackStartChargeResp extends MTBaseUpProtocolData {
    /**
     * 启动结果
     * <p> 0 成功
     * <p> 1 失败
     */
    private byte state;

    /**
     * 充电枪编号
     */
    private byte gunNum;

    /**
     * 充电订单
     */
    private String orderSn;

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        this.setTraceId(buf.readShortLE());
        // State is read before the gun number, so these two bytes must not be swapped.
        this.setState(buf.readByte());
        this.setGunNum(buf.readByte());

        byte[] orderSnBytes = new byte[8];
        buf.readBytes(orderSnBytes);
        this.setOrderSn(DataPackUtil.orderSnByte2Str(orderSnBytes));
    }
}
