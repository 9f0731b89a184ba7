/*
 * Carries command 0xF1 of version 2.00. decode reads a little-endian short query number and then a
 * one-byte result, and encode writes the same two fields in the same order.
 */
package com.mt.iot.protocol.mt.model.V2_00;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@ProtocolCmd(value = "MT", version = "2.00", cmd = "0xF1")
@EqualsAndHashCode(callSuper = false)
public class MTNetworkConnectionStatusDownV2_00 extends MTBaseDownProtocolData {

    /**
     * 查询编号
     */
    private short queryId;
    /**
     * 结果
     */
    private byte result;

    @Override
    protected void decode(ByteBuf data) throws DecodeException {
        queryId = data.readShortLE();
        result = data.readByte();
    }

    @Override
    public void encode(List<Byte> byteToList) {
        DataPackUtil.addShort(byteToList, queryId);
        // The result byte is appended last, after whatever addShort appends for queryId.
        byteToList.add(result);
    }
}
