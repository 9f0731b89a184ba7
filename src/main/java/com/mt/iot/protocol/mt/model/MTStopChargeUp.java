/*
 * Reads the 0x55 MT up command: an 8-byte order number followed by one stop result byte.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import lombok.Data;

@ProtocolCmd(cmd = "0x55", value = "MT", version = "1.00")
@Data
public class MTStopChargeUp extends MTBaseUpProtocolData {

    /**
     * 1-8 订单号
     */
    private String orderSn;

    /**
     * 9 停止结果
     */
    private byte stopResult;


    @Override
    protected void decode(ByteBuf data) throws DecodeException {
        byte[] b = new byte[8];
        data.readBytes(b);

        this.orderSn = DataPackUtil.readOrderSn(b);
        // The result is stored as a signed byte, so a wire value of 0xFF reads as -1.
        this.stopResult = data.readByte();
    }

}
