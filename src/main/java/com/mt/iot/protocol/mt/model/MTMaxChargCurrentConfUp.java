/*
 * Decodes uplink 0x89, a four-byte reply to the maximum-current configuration. It holds a
 * little-endian configuration ID, then a result byte, then a failure-cause byte, read in that
 * order.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;

@Data
@ProtocolCmd(value = "MT", version = "1.00", cmd = "0x89")
public class MTMaxChargCurrentConfUp extends MTBaseUpProtocolData {

	private short confId; //充电最大电流配置ID
	private byte confResult; //配置结果
	private byte failureCause; //失败原因
	
	@Override
	protected boolean canEqual(final Object other) {
        return other instanceof MTMaxChargCurrentConfUp;
    }

	@Override
	protected void decode(ByteBuf in) throws DecodeException {
		this.confId = in.readShortLE();
		// The result and cause are read as signed bytes, so wire values above 127 appear negative;
		// for example, 0xFF reads as -1.
		this.confResult = in.readByte();
		this.failureCause = in.readByte();
	}
}
