/*
 * Carries the 0x54 MT down command, whose body is only the order number: encode appends the bytes
 * built from orderSn, and decode reads a fixed 8-byte field back.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;

@ProtocolCmd(cmd = "0x54", value = "MT", version = "1.00")
@Data
public class MTStopChargeDown extends MTBaseDownProtocolData {

    /**
     * 1-8 订单号
     */
    private String orderSn;

    @Override
    public void encode(List<Byte> dataList) {
        dataList.addAll(DataPackUtil.parserOrderSn(orderSn));
    }

    @Override
    protected void decode(ByteBuf data) throws DecodeException {
        byte[] b = new byte[8];
        data.readBytes(b);

        // Any bytes after the eighth are left unread in the buffer.
        this.orderSn = DataPackUtil.readOrderSn(b);
    }
}
