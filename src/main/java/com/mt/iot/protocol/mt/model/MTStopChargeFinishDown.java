/*
 * Carries the 0x57 MT down command, which has the same single-field body as 0x54: encode appends
 * the bytes built from orderSn, and decode turns exactly eight bytes back into it.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ProtocolCmd(cmd = "0x57", value = "MT", version = "1.00")
@Data
public class MTStopChargeFinishDown extends MTBaseDownProtocolData {

    private final static Logger log = LoggerFactory.getLogger(MTStopChargeFinishDown.class);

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
        // Exactly eight bytes are taken whatever the buffer holds, so a shorter body makes Netty
        // throw IndexOutOfBoundsException.
        data.readBytes(b);

        this.orderSn = DataPackUtil.readOrderSn(b);
    }
}
