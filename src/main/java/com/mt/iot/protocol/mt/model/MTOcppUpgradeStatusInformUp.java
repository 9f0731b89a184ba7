/*
 * Decodes uplink 0xAB, a two-byte report of a status byte followed by a failure-cause byte. Both
 * are read as signed bytes, so wire values above 127 become negative.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;

@Data
@ProtocolCmd(value = "MT", version = "1.00", cmd = "0xAB")
public class MTOcppUpgradeStatusInformUp extends MTBaseUpProtocolData {

	private byte status; //状态
	private byte failureCause; //失败原因
	
	@Override
	protected boolean canEqual(final Object other) {
        return other instanceof MTOcppUpgradeStatusInformUp;
    }

	@Override
	protected void decode(ByteBuf in) throws DecodeException {
		this.status = in.readByte();
		this.failureCause = in.readByte();
	}
}
