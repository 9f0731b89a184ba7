/*
 * Decodes a charger's real-time AC charging report, command 0x0015, reading fields in a fixed
 * order from 41 little-endian bytes and scaling raw integers into readings. Unlike the other
 * messages here, the body begins with the gun number rather than a trace id.
 */
package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import lombok.Data;

/**
 * AC充电机实时数据(0x0015)
 */
@ProtocolCmd(cmd = "0x0015", value = "WM", version = "3.00")
@Data
public class WmDataPackAcChargeDataV3_00 extends MTBaseUpProtocolData {

    /**
     * 枪口编号
     */
    private byte gunNum;
    /**
     * 订单编号
     */
    private String orderSn;
    /**
     * 计费版本号
     */
    private short billingVersion;
    /**
     * A相电压
     */
    private double aV;
    /**
     * B相电压
     */
    private double bV;
    /**
     * C相电压
     */
    private double cV;
    /**
     * A相电流
     */
    private double aA;
    /**
     * B相电流
     */
    private double bA;
    /**
     * C相电流
     */
    private double cA;
    /**
     * 充电功率
     */
    private double chargePower;
    /**
     * 充电电量
     */
    private double chargeCapacity;
    /**
     * 充电时间
     */
    private int chargeTime;
    /**
     * 充电服务总费用
     */
    private double chargeServiceTotalMoney;
    /**
     * 充电电费总费用
     */
    private double chargeElectricTotalMoney;

    @Override
    protected void decode(ByteBuf body) throws DecodeException {
        this.gunNum = body.readByte();
        byte[] orderByte = new byte[8];
        body.readBytes(orderByte);
        this.orderSn = DataPackUtil.orderSnByte2Str(orderByte);
        // The billing version is read as a signed little-endian short.
        this.billingVersion = body.readShortLE();
        // Phase voltages and currents are unsigned 16-bit values in tenths, so a raw 2205 becomes
        // 220.5; multiplying by 1d forces floating-point division.
        this.aV = body.readUnsignedShortLE() * 1d / 10;
        this.bV = body.readUnsignedShortLE() * 1d / 10;
        this.cV = body.readUnsignedShortLE() * 1d / 10;
        this.aA = body.readUnsignedShortLE() * 1d / 10;
        this.bA = body.readUnsignedShortLE() * 1d / 10;
        this.cA = body.readUnsignedShortLE() * 1d / 10;
        // Power and energy are unsigned 32-bit values in hundredths: a raw 700 gives 7.0.
        this.chargePower = body.readUnsignedIntLE() * 1d / 100;
        this.chargeCapacity = body.readUnsignedIntLE() * 1d / 100;
        // Charge time is kept as the raw unsigned count with no scaling.
        this.chargeTime = body.readUnsignedShortLE();
        // Both fee totals are in thousandths, so a raw 12345 becomes 12.345.
        this.chargeServiceTotalMoney = body.readUnsignedIntLE() * 1d / 1000;
        this.chargeElectricTotalMoney = body.readUnsignedIntLE() * 1d / 1000;
    }
}
