/*
 * Carries command 0xEE of version 2.00, whose only field is a query number. decode reads it as a
 * little-endian short, and encode hands it to addShort.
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
@ProtocolCmd(value = "MT", version = "2.00", cmd = "0xEE")
@EqualsAndHashCode(callSuper = false)
public class MTWifiModelSsidDownV2_00 extends MTBaseDownProtocolData {

    /**
     * 查询编号
     */
    private short queryId;

    @Override
    protected void decode(ByteBuf data) throws DecodeException {
        // Only two bytes are read, so any further payload bytes stay unread in the buffer.
        queryId = data.readShortLE();
    }

    @Override
    public void encode(List<Byte> byteToList) {
        DataPackUtil.addShort(byteToList, queryId);
    }
}
