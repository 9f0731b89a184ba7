/*
 * Downlink command 0xA9, which carries a data ID and a file URL. The body is a two-byte ID
 * followed by a fixed 128-byte URL field, so encode and decode line up only while both use the
 * width 128.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;
import lombok.Data;

import java.util.List;

@Data
@ProtocolCmd(value = "MT", version = "1.00", cmd = "0xA9")
public class MTOcppUpgradeDown extends MTBaseDownProtocolData{
	private short dataId;
	private String fileUrl;
	
	@Override
	protected boolean canEqual(final Object other) {
        return other instanceof MTOcppUpgradeDown;
    }

	@Override
	public void encode(List<Byte> out) {
		DataPackUtil.addShort(out, this.dataId);
		// getLengthStr is asked for the 128-byte field width, and every byte it returns is copied
		// into the output in order.
		byte[] ftpUrlByte = DataPackUtil.getLengthStr(this.fileUrl, 128);
		for (byte b : ftpUrlByte) {
			out.add(b);
		}
	}

	@Override
	protected void decode(ByteBuf in) throws DecodeException {
		this.dataId = in.readShortLE();
		// Reads exactly 128 bytes as UTF-8 and fails if fewer are readable. trim drops leading and
		// trailing characters up to U+0020, which includes NUL padding.
		this.fileUrl = String.valueOf(in.readCharSequence(128, CharsetUtil.UTF_8)).trim();
	}



}
