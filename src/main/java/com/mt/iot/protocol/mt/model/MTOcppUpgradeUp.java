/*
 * Decodes uplink 0xAA, a three-byte body. It holds a little-endian data ID, the same width as the
 * ID in the 0xA9 downlink, then a signed result byte.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;

@Data
@ProtocolCmd(value = "MT", version = "1.00", cmd = "0xAA")
public class MTOcppUpgradeUp extends MTBaseUpProtocolData{

	private short dataId; //数据 ID
	private byte upgradeResult;//升级结果
	
	@Override
	protected boolean canEqual(final Object other) {
        return other instanceof MTOcppUpgradeUp;
    }

	@Override
	protected void decode(ByteBuf in) throws DecodeException {
		this.dataId = in.readShortLE();
		this.upgradeResult = in.readByte();
	}
}
