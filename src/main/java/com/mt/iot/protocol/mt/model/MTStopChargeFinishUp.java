/*
 * Reads the 0x56 MT up command: an 8-byte order number followed by one stop cause byte, in that
 * order.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import lombok.Data;

@ProtocolCmd(cmd = "0x56", value = "MT", version = "1.00")
@Data
public class MTStopChargeFinishUp extends MTBaseUpProtocolData {

    /**
     * 1-8 订单号
     */
    private String orderSn;


    /**
     * 9 停止原因
     */
    private byte stopCause;

    @Override
    protected void decode(ByteBuf data) throws DecodeException {
        byte[] b = new byte[8];
        data.readBytes(b);

        this.orderSn = DataPackUtil.readOrderSn(b);
        // The cause is kept as a raw signed byte; nothing here maps it to a meaning.
        this.stopCause = data.readByte();
    }

}
