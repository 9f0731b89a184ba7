/*
 * Downlink command 0x8A, which asks for the maximum charging current. Its whole body is one
 * two-byte query ID, which decode reads little-endian and encode writes through
 * DataPackUtil.addShort.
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
@ProtocolCmd(value = "MT", version = "1.00", cmd = "0x8A")
public class MTMaxChargCurrentQueryDown extends MTBaseDownProtocolData{

	private short queryId; //最大充电电流查询ID

	@Override
	protected boolean canEqual(final Object other) {
        return other instanceof MTMaxChargCurrentQueryDown;
    }

	@Override
	protected void decode(ByteBuf in) throws DecodeException {
		// Being a signed short, an ID above 32767 decodes as negative; for example, 0x8000 becomes
		// -32768.
		queryId = in.readShortLE();
	}

	@Override
	public void encode(List<Byte> out) {
		DataPackUtil.addShort(out, this.queryId);
	}
}
