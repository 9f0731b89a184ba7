/*
 * Reads the 0x52 MT up command into its fields, in wire order: an 8-byte order number, then one
 * byte each for charge mode, start result and failure cause. Only decode is defined here.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import lombok.Data;

@ProtocolCmd(cmd = "0x52", value = "MT", version = "1.00")
@Data
public class MTStartChargeFinishUp extends MTBaseUpProtocolData {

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


    /**
     * 11 失败原因
     */
    private byte failureCause;



    @Override
    protected void decode(ByteBuf data) throws DecodeException {
        byte[] b = new byte[8];
        data.readBytes(b);

        this.orderSn = DataPackUtil.readOrderSn(b);
        this.chargeMode = data.readByte();
        this.startResult = data.readByte();
        // The failure cause byte is read whatever startResult holds, so the body must carry it
        // even when the start succeeded.
        this.failureCause = data.readByte();
    }

}
