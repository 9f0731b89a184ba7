/*
 * Downlink command 0xE2, whose only field is a two-byte query ID. encode writes it through
 * DataPackUtil.addShort and decode reads it back little-endian, the same layout as the 0x8A query.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

import java.util.List;

@Data
@ProtocolCmd(value = "MT", version = "1.00", cmd = "0xE2")
public class MTOcppVersionDown extends MTBaseDownProtocolData{
	
	private short queryId;//查询ID
	
	@Override
	protected boolean canEqual(final Object other) {
        return other instanceof MTOcppVersionDown;
    }
	@Override
	public void encode(List<Byte> out) {
		DataPackUtil.addShort(out, this.queryId);
	}
	@Override
	protected void decode(ByteBuf in) throws DecodeException {
		queryId = in.readShortLE();
	}
}
