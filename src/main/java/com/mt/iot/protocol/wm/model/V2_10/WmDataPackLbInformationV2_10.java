/*
 * Decodes a meter report (command 0x001A) holding per-phase voltage and current, total power and
 * energy. Each value is a little-endian unsigned integer scaled to a double. Unlike the other
 * packets here, it reads no trace id first.
 */
package com.mt.iot.protocol.wm.model.V2_10;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Desc 微网电表信息
 */
@EqualsAndHashCode(callSuper=false)
@Data
@ProtocolCmd(cmd = "0x001A", value = "WM", version = "2.10")
public class WmDataPackLbInformationV2_10 extends MTBaseUpProtocolData {

    /**
     * 电压A
     */
    private double aV;
    /**
     * 电压B
     */
    private double bV;
    /**
     * 电压C
     */
    private double cV;
    /**
     * 电流A
     */
    private double aA;
    /**
     * 电流B
     */
    private double bA;
    /**
     * 电流C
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
    protected void decode(ByteBuf buf) throws DecodeException {

        // Voltages are 2-byte values in tenths, so 2205 becomes 220.5.
        aV = buf.readUnsignedShortLE() * 1.0 / 10;
        bV = buf.readUnsignedShortLE() * 1.0 / 10;
        cV = buf.readUnsignedShortLE() * 1.0 / 10;
        // Currents are 4-byte values in thousandths, so 12345 becomes 12.345. readUnsignedIntLE
        // returns a long, so values above 2^31 stay positive.
        aA = buf.readUnsignedIntLE() * 1.0 / 1000;
        bA = buf.readUnsignedIntLE() * 1.0 / 1000;
        cA = buf.readUnsignedIntLE() * 1.0 / 1000;
        // Total power is in tenths, so 1500 becomes 150.0.
        totalPower = buf.readUnsignedIntLE() * 1.0 / 10;
        // Energy is in hundredths, so 1500 becomes 15.0.
        currentElectricity = buf.readUnsignedIntLE() * 1.0 / 100;
    }

}
