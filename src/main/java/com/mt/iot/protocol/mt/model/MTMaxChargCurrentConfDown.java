/*
 * Carries downlink command 0x88, which sets a maximum charging current under a configuration ID.
 * The body is a little-endian short ID followed by one current byte, and decode and encode use the
 * same field order.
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
@ProtocolCmd(value = "MT", version = "1.00", cmd = "0x88")
public class MTMaxChargCurrentConfDown extends MTBaseDownProtocolData{
	private short confId;			//最大充电电流配置ID
	private int maxChargCurrent;	//最大充电电流
	
	@Override
	protected boolean canEqual(final Object other) {
        return other instanceof MTMaxChargCurrentConfDown;
    }

	@Override
	protected void decode(ByteBuf in) throws DecodeException {
		confId = in.readShortLE();
		// The current arrives as one unsigned byte, so decoded values lie in 0 to 255.
		maxChargCurrent = in.readUnsignedByte();
	}

	@Override
	public void encode(List<Byte> out) {
		DataPackUtil.addShort(out, this.confId);
		// Only the low 8 bits are written, which matches the one-byte field that decode reads.
		out.add((byte)this.maxChargCurrent);
	}
}
