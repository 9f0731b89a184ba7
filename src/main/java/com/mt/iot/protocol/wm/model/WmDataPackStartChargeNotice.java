/*
 * Decodes the pile's start-charge notice (0x0011) into fields; this class defines no encode. The
 * body is read in a fixed order totalling 25 bytes: trace id, gun number, 8-byte order number,
 * result byte, little-endian billing model version, start type, 4-byte card number and a 6-byte
 * stop reason code.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 充电桩业务数据包 - 启动充电通知
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
@ProtocolCmd(cmd = "0x0011", value = "WM", version = "2.00")
public class WmDataPackStartChargeNotice extends MTBaseUpProtocolData {

    /**
     * 充电枪编号
     * <p> 从1开始计数
     */
    private byte gunNum;

    /**
     * 充电订单
     */
    private String orderSn;

    /**
     * 启动充电结果
     * <p> 0启动中
     * <p> 1成功
     * <p> 2失败
     * <p> 3无需重复充电
     */
    private byte startResult;

    /**
     * 计费模型版本
     */
    private short billingVersion;

    /**
     * 启动方式
     * <p>0 为刷 卡卡号为交易流水号
     * <p> 1 为VIN码
     * <p> 2 为离线卡启动
     * <p>为扫码
     * <p> 4 为后台启动
     */
    private byte startType;

    /**
     * 用户卡号
     * <p> 此处为十六进制存储
     */
    private String cardSn;

    /**
     * 充电桩停机原因码
     */
    private String stopCode;

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        this.setTraceId(buf.readShortLE());
        this.setGunNum(buf.readByte());
        byte[] orderSnByte = new byte[8];
        buf.readBytes(orderSnByte);
        this.setOrderSn(DataPackUtil.orderSnByte2Str(orderSnByte));
        this.setStartResult(buf.readByte());
        this.setBillingVersion(buf.readShortLE());
        this.setStartType(buf.readByte());
        byte[] cardSnBytes = new byte[4];
        buf.readBytes(cardSnBytes);
        // The card number is kept as the hex text of its four raw bytes, not as a number.
        this.setCardSn(DataPackUtil.bytes2hex(cardSnBytes));

        // Unlike the start command's stop code, this one is not trimmed, so any padding in the 6
        // bytes stays in the string.
        this.setStopCode(String.valueOf(buf.readCharSequence(6, CharsetUtil.UTF_8)));
    }
}
