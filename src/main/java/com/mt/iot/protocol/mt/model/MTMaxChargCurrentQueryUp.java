/*
 * Decodes uplink 0x8B, which carries the same kind of query ID as 0x8A. The body is a
 * little-endian query ID followed by one byte of maximum charging current.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;

@Data
@ProtocolCmd(value = "MT", version = "1.00", cmd = "0x8B")
public class MTMaxChargCurrentQueryUp extends MTBaseUpProtocolData {

	private short queryId; //最大充电电流查询ID
	private int maxChargCurrent; //最大充电电流
	
	@Override
	protected boolean canEqual(final Object other) {
        return other instanceof MTMaxChargCurrentQueryUp;
    }

	@Override
	protected void decode(ByteBuf in) throws DecodeException {
		this.queryId = in.readShortLE();
		// readUnsignedByte gives 0 to 255 held in an int, so wire byte 0xC8 becomes 200 rather
		// than -56.
		this.maxChargCurrent = in.readUnsignedByte();
	}
}
