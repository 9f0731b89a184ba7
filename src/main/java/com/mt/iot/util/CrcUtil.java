package com.mt.iot.util;

/**
 * 帧校验码计算
 */
public class CrcUtil {

    /**
     * CRC-16/MODBUS (reflected polynomial 0xA001, initial value 0xFFFF, no final xor). The frame
     * carries the result low byte first.
     */
    public static Short calcCrc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                if ((crc & 0x0001) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                } else {
                    crc >>= 1;
                }
            }
        }
        return (short) crc;
    }
}
