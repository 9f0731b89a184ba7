/*
 * Holds a downlink message made of a query id and a current threshold. decode and encode both
 * handle two 16-bit fields, with the threshold stored on the wire in tenths.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;

@Data
@ProtocolCmd(cmd = "0x16" , value = "MT" , version = "1.00")
public class MTLbChargeStationCurrentDown extends MTBaseDownProtocolData{

    /**
     * 查询id
     */
    private short  queryId;

    /**
     * 电流阈值
     */
    private double value;

    @Override
    protected void decode(ByteBuf binData) throws DecodeException {
        queryId = binData.readShortLE();
        // The raw value is read as unsigned little-endian and divided by 10, so it ranges from 0
        // to 6553.5. For example, raw 160 gives 16.0.
        value = binData.readUnsignedShortLE() * 1.0/10;
    }

    @Override
    public void encode(List<Byte> bin) {
        DataPackUtil.addShort(bin , queryId);
        // The cast truncates the scaled value toward zero and keeps only its low 16 bits. For
        // example, 16.05 is written as 160, and 6553.6 wraps to 0.
        DataPackUtil.addShort(bin , (short) (value * 10));
    }
}
