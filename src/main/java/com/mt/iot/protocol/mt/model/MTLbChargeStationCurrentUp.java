/*
 * Decodes an uplink reply made of a 16-bit query id, a one-byte setting result and a current
 * threshold in tenths. The fields are read in that fixed order, five bytes in all.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.Data;

@Data
@ProtocolCmd(cmd = "0x17" , value = "MT" , version = "1.00")
public class MTLbChargeStationCurrentUp extends MTBaseUpProtocolData{

    /**
     * 查询id
     */
    private short  queryId;

    /**
     * 设置结果
     */
    private byte result;

    /**
     * 电流阈值
     */
    private double currentA;

    @Override
    protected void decode(ByteBuf binData) throws DecodeException {
        queryId = binData.readShortLE();
        result = binData.readByte();
        // The threshold is an unsigned little-endian 16-bit value divided by 10. For example,
        // 0x00A0 gives 16.0, and the value is never negative.
        currentA = binData.readUnsignedShortLE() * 1.0/10;
    }
}
