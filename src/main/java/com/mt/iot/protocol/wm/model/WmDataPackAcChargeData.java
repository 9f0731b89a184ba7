/*
 * Decodes an AC charging-progress frame into fields in one fixed order of little-endian reads,
 * scaling raw integers into decimal values. Each read moves the buffer's reader index forward, so
 * changing the order or a field width shifts every field after it.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 充电过程数据帧
 *
 * @version 2.00
 */
@ProtocolCmd(cmd = "0x0015", value = "WM", version = "2.00")
@Data
@EqualsAndHashCode(callSuper = false)
public class WmDataPackAcChargeData extends MTBaseUpProtocolData {


    private byte gunNum;
    private String orderSn;
    private short billingVersion;
    private double aV;
    private double bV;
    private double cV;
    private double aA;
    private double bA;
    private double cA;
    private double chargePower;
    private double chargeCapacity;
    private int chargeTime;
    private double chargeMoney;






    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        this.gunNum = byteBuf.readByte();
        // The order number is a fixed 8-byte field, converted to text by DataPackUtil.
        byte[] bytes = new byte[8];
        byteBuf.readBytes(bytes);
        this.orderSn = DataPackUtil.orderSnByte2Str(bytes);
        this.billingVersion = byteBuf.readShortLE();
        // Voltages and currents use a divisor of 10: a raw 2205 becomes 220.5.
        this.aV = byteBuf.readUnsignedShortLE() * 1.0 / 10.0;
        this.bV = byteBuf.readUnsignedShortLE() * 1.0 / 10.0;
        this.cV = byteBuf.readUnsignedShortLE() * 1.0 / 10.0;
        this.aA = byteBuf.readUnsignedShortLE() * 1.0 / 10.0;
        this.bA = byteBuf.readUnsignedShortLE() * 1.0 / 10.0;
        this.cA = byteBuf.readUnsignedShortLE() * 1.0 / 10.0;
        // Power and capacity use a divisor of 100, so a raw 1234 becomes 12.34.
        this.chargePower = byteBuf.readUnsignedIntLE() * 1.0 / 100.0;
        this.chargeCapacity = byteBuf.readUnsignedIntLE() * 1.0 / 100.0;
        this.chargeTime = byteBuf.readUnsignedShortLE();
        // Money uses a divisor of 1000: a raw 12345 becomes 12.345. Charge time above stays an
        // unscaled unsigned short from 0 to 65535.
        this.chargeMoney = byteBuf.readUnsignedIntLE() * 1.0 / 1000.0;

    }

}
