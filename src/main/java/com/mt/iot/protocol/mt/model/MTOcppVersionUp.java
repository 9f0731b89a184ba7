/*
 * Decodes uplink 0xE3: a little-endian query ID, then two unsigned bytes that are joined into a
 * dotted version string.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;

@Data
@ProtocolCmd(value = "MT", version = "1.00", cmd = "0xE3")
public class MTOcppVersionUp extends MTBaseUpProtocolData{
	
	private short queryId; //查询 ID
	private String version; //版本
	
	@Override
	protected boolean canEqual(final Object other) {
        return other instanceof MTOcppVersionUp;
    }

	@Override
	protected void decode(ByteBuf in) throws DecodeException {
		this.queryId = in.readShortLE();
		short hv = in.readUnsignedByte();
		short lv = in.readUnsignedByte();
		// The minor part is zero-padded to two digits, so bytes 1 and 5 give "1.05" while 1 and 12
		// give "1.12". Minor values of 100 or more print all their digits, as in "1.100".
		if(lv < 10) {
			this.version = hv + ".0" + lv;
		}else {
			this.version = hv + "." + lv;
		}
		
	}
}
