/*
 * Carries the 0x13 order creation notice: a gun number byte and an eight-byte order number. Decode
 * keeps both the parsed order string and the raw bytes, and encode writes the raw bytes when they
 * are present, falling back to converting the string only when they are not.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 平台下发通知充电桩生成订单（生成充电订单）
 *
 * @apiNote 0x13
 **/
@EqualsAndHashCode(callSuper = false)
@Data
@ProtocolCmd(cmd = "0x13", value = "MT", version = "1.00")
public class MTChargeOrderDown extends MTBaseDownProtocolData {

    /**
     * 充电枪编号 1-1
     */
    private byte gunNum;

    /**
     * 订单号 2-9
     */
    private String orderSn;

    /** 订单号原始字节 2-9 */
    private byte[] orderSnByte;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {

        this.gunNum = in.readByte();

        byte[] bytes = new byte[8];
        in.readBytes(bytes);

        // Both forms are kept so a decoded message can be re-encoded from its exact bytes without
        // a string round trip.
        this.orderSn = DataPackUtil.readOrderSn(bytes);
        this.orderSnByte = bytes;
    }

    @Override
    public void encode(List<Byte> body) {
        body.add(this.gunNum);


        // 优先使用原始订单号字节，否则由订单号字符串转换
        if (this.orderSnByte != null && this.orderSnByte.length == 8) {
            for (byte b : this.orderSnByte) {
                body.add(b);
            }
        } else {
            // Used when only orderSn was set or orderSnByte is not eight bytes long; a six-byte
            // array, for example, is ignored here.
            List<Byte> bytes = DataPackUtil.parserOrderSn(this.orderSn);

            body.addAll(bytes);
        }
    }

}
