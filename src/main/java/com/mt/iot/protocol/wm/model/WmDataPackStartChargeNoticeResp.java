/*
 * Answers a start-charge notice (0x8011) with a result byte, gun number and order number, and can
 * both decode and encode it. Field order is trace id, state, gun, then the order number. decode
 * reads exactly 8 bytes for the order number, so the two sides agree only while orderSnStr2Byte
 * produces that width.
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
 * 充电桩业务数据包 - 启动充电通知应答
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
@ProtocolCmd(cmd = "0x8011", value = "WM", version = "2.00")
public class WmDataPackStartChargeNoticeResp extends MTBaseDownProtocolData {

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

        this.state = buf.readByte();
        this.gunNum = buf.readByte();
        byte[] orderSnByte = new byte[8];
        buf.readBytes(orderSnByte);
        this.setOrderSn(DataPackUtil.orderSnByte2Str(orderSnByte));
    }

    @Override
    public void encode(List<Byte> dataContent) {
        DataPackUtil.addShort(dataContent, this.getTraceId());
        // State goes before the gun number, the same order decode reads them in.
        dataContent.add(this.getState());
        dataContent.add(this.getGunNum());
        byte[] orderSnByte = DataPackUtil.orderSnStr2Byte(this.getOrderSn());
        for (byte b : orderSnByte) {
            dataContent.add(b);
        }
    }
}
