/*
 * Decodes a fixed 26-byte uplink record: three phase voltages, three phase currents, total power
 * and current energy. Every field is little-endian and scaled to a decimal.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.Data;

@ProtocolCmd(cmd = "0x15" , value = "MT" , version = "1.00")
@Data
public class MTLbInformationUp extends MTBaseUpProtocolData {

    /**
     * a相电压
     */
    private double aV;

    /**
     * b相电压
     */
    private double bV;

    /**
     * c相电压
     */
    private double cV;

    /**
     * a相电流
     */
    private double aA;

    /**
     * b相电流
     */
    private double bA;

    /**
     * c相电流
     */
    private double cA;

    /**
     * 总功率
     */
    private double totalPower;

    /**
     * 当前电量
     */
    private double currentElectricity;

    @Override
    protected void decode(ByteBuf binData) throws DecodeException {
        // Each voltage is an unsigned 16-bit value in tenths. For example, raw 2200 gives 220.0.
        aV = binData.readUnsignedShortLE() * 1.0/10;
        bV = binData.readUnsignedShortLE() * 1.0/10;
        cV = binData.readUnsignedShortLE() * 1.0/10;
        // Currents are signed 32-bit values in thousandths, so they can be negative. For example,
        // 1500 gives 1.5 and 0xFFFFFFFF gives -0.001.
        aA = binData.readIntLE() * 1.0/1000;
        bA = binData.readIntLE() * 1.0/1000;
        cA = binData.readIntLE() * 1.0/1000;
        // These two fields are read as unsigned 32-bit values into a long, so they are never
        // negative before the division by 10.
        totalPower = binData.readUnsignedIntLE() * 1.0/10;
        currentElectricity = binData.readUnsignedIntLE() * 1.0/10;

    }
}
