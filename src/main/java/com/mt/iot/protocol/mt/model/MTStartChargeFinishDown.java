/*
 * Carries the 0x53 MT down command, which holds the order number, charge mode and start result.
 * encode appends them in that order, and decode reads an 8-byte order number followed by one byte
 * for each of the others, so both methods must keep the same field order.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;

@ProtocolCmd(cmd = "0x53", value = "MT", version = "1.00")
@Data
public class MTStartChargeFinishDown extends MTBaseDownProtocolData {

    /**
     * 1-8 订单号
     */
    private String orderSn;

    /**
     * 9 充电方式
     */
    private byte chargeMode;

    /**
     * 10 启动结果
     */
    private byte startResult;


    @Override
    public void encode(List<Byte> dataList) {
        dataList.addAll(DataPackUtil.parserOrderSn(orderSn));

        dataList.add(chargeMode);

        dataList.add(startResult);
    }

    @Override
    protected void decode(ByteBuf data) throws DecodeException {
        // The order number always fills the first eight bytes of the body.
        byte[] b = new byte[8];
        data.readBytes(b);

        this.orderSn = DataPackUtil.readOrderSn(b);
        this.chargeMode = data.readByte();
        this.startResult = data.readByte();
    }
}
