/*
 * Carries a stop-charge command (0x8014) naming a gun and an order, with decode and encode as
 * mirror images. The body is a trace id, one gun byte and an 8-byte order number, 11 bytes when
 * the order number encodes to the width decode reads. Unlike the start-charge reply, it has no
 * state byte.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 充电桩业务数据包 - 停止充电
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
@ProtocolCmd(cmd = "0x8014", value = "WM", version = "2.00")
public class WmDataPackStopCharge extends MTBaseDownProtocolData {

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
        this.gunNum = buf.readByte();
        byte[] orderSnBytes = new byte[8];
        buf.readBytes(orderSnBytes);
        this.setOrderSn(DataPackUtil.orderSnByte2Str(orderSnBytes));
    }

    @Override
    public void encode(List<Byte> dataContent) {
        // The trace id comes first in both directions, ahead of the gun and order number.
        DataPackUtil.addShort(dataContent, this.getTraceId());
        dataContent.add(this.getGunNum());
        byte[] orderSnBytes = DataPackUtil.orderSnStr2Byte(this.getOrderSn());
        for (byte b : orderSnBytes) {
            dataContent.add(b);
        }
    }
}
