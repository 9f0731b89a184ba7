/*
 * Carries the down-link 0x8019 reply to a charge order. It holds a trace id, an 8-byte order
 * number and a one-byte response state. decode fills orderSn and orderSnByte from the same 8
 * bytes, and encode writes the same layout back.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import lombok.Data;

import java.util.List;

/**
 * 0x8019 充电订单响应
 *
 */
@Data
@ProtocolCmd(cmd = "0x8019", value = "WM", version = "2.00")
public class WmDataPackChargeOrderResp extends MTBaseDownProtocolData {

    /**
     * 订单编号
     */
    private String orderSn;

    /**
     * 订单编号字节
     */
    private byte[] orderSnByte;

    /**
     * 响应
     */
    private byte state;

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        setTraceId(buf.readShortLE());
        byte[] tmpByte = new byte[8];
        buf.readBytes(tmpByte);
        this.orderSn = DataPackUtil.orderSnByte2Str(tmpByte);
        this.orderSnByte = tmpByte;
        this.state = buf.readByte();
    }

    @Override
    public void encode(List<Byte> list) {
        DataPackUtil.addShort(list, getTraceId());
        // Raw bytes are used when exactly 8 are present, so a decoded order number goes back byte
        // for byte. Otherwise orderSn is converted, as when only the string was set.
        if (null != orderSnByte && orderSnByte.length == 8){
            for(byte b:orderSnByte){
                list.add(b);
            }
        }else{
            byte[] tmp = DataPackUtil.orderSnStr2Byte(this.orderSn);
            for(byte b:tmp){
                list.add(b);
            }
        }
        list.add(state);
    }

}
