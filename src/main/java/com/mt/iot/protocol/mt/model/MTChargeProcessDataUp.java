/*
 * Decodes the upstream charging-progress report (command 0x11) into readings for one gun. decode
 * reads a fixed 33-byte body strictly in field order, with all multi-byte values little-endian.
 * Each raw integer is scaled or offset into engineering units, and the order serial comes from the
 * last 8 bytes.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

/**
 * MT 上报充电过程数据
 */

@ProtocolCmd(value = "MT",cmd = "0x11",version = "1.00")
@Data
public class MTChargeProcessDataUp extends MTBaseUpProtocolData{
    /**
     * 1byte
     */
    private byte gunNum;
    /**
     * 1byte
     */
    private byte chargeMode;
    /**
     * 2byte
     */
    private double chargeVoltageAphase;
    /**
     * 2byte
     */
    private double chargeVoltageBphase;
    /**
     * 2byte
     */
    private double chargeVoltageCphase;
    /**
     * 2byte
     */
    private double chargeCurrentAphase;
    /**
     * 2byte
     */
    private double chargeCurrentBphase;
    /**
     * 2byte
     */
    private double chargeCurrentCphase;
    /**
     * 2byte
     */
    private double chargePower;
    /**
     * 2byte
     */
    private int chargeTime;
    /**
     * 1byte
     */
    private int chargGunTemperature;
    /**
     * 2byte
     */
    private double chargeCapacity;
    /**
     * 4byte
     */
    private double chargeMoney;
    /**
     * 8byte
     */
    private String orderSn;
    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        this.gunNum = in.readByte();
        this.chargeMode = in.readByte();
        // Voltages are in tenths: raw 2200 gives 220.0. Multiplying by 1.0 first makes the
        // division floating-point, so the fraction is kept.
        this.chargeVoltageAphase = in.readUnsignedShortLE() * 1.0/10;
        this.chargeVoltageBphase = in.readUnsignedShortLE() * 1.0/10;
        this.chargeVoltageCphase = in.readUnsignedShortLE() * 1.0/10;
        // Currents, power and capacity use hundredths: raw 1550 gives 15.5.
        this.chargeCurrentAphase = in.readUnsignedShortLE() * 1.0/100;
        this.chargeCurrentBphase = in.readUnsignedShortLE() * 1.0/100;
        this.chargeCurrentCphase = in.readUnsignedShortLE() * 1.0/100;
        this.chargePower = in.readUnsignedShortLE() * 1.0/100;
        // Time stays as the raw unsigned count, from 0 to 65535, with no scaling.
        this.chargeTime = in.readUnsignedShortLE();
        // The offset of 50 lets one unsigned byte carry negative temperatures: raw 0 gives -50,
        // raw 75 gives 25, and the range is -50 to 205.
        this.chargGunTemperature = in.readUnsignedByte() - 50;
        this.chargeCapacity = in.readUnsignedShortLE() * 1.0/100;
        // The unsigned 32-bit value is read as a long, so it stays positive above 2^31. It is then
        // scaled by 10000: raw 123456 gives 12.3456.
        this.chargeMoney = in.readUnsignedIntLE() * 1.0/10000;
        // Exactly 8 bytes are copied out; readBytes throws if fewer remain.
        byte[] bytes = new byte[8];
        in.readBytes( bytes);
        this.orderSn = DataPackUtil.readOrderSn(bytes);
    }
}
