/*
 * Holds the gun-status query (command 0x14) that is sent down to the device. Its only payload is a
 * 2-byte query id, which encode appends through DataPackUtil.addShort and decode reads back as a
 * signed little-endian short.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

import java.util.List;

/**
 * 查询充电枪状态，下行命令
 */
@ProtocolCmd(value = "MT", cmd = "0x14", version = "1.00")
@Data
public class MTChargeStatusQueryDown extends MTBaseDownProtocolData {
    /**
     * 2byte
     */
    private short queryId;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        this.queryId = in.readShortLE();
    }

    @Override
    public void encode(List<Byte> result) {
        // The byte order written here must match the little-endian read in decode for the id to
        // round-trip.
        DataPackUtil.addShort(result, queryId);
    }


}
