/*
 * Decodes the uplink reply to an offline-card query (0x0007): a trace id, a query state, a card
 * count, then that many four-byte card numbers turned into hex strings.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线卡查询响应
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd= "0x0007",value = "WM", version = "2.00")
@ToString
public class WmDataPackOfflineCardQueryResp extends MTBaseUpProtocolData {

	/**
	 * 查询状态
	 */
	private byte state;

	/**
	 * 卡数量
	 */
	private byte num;

	/**
	 * 卡号集合
	 */
	private List<String> cardSns;

	@Override
	protected void decode(ByteBuf byteBuf) throws DecodeException {
		this.setTraceId(byteBuf.readShortLE());
		this.setState(byteBuf.readByte());
		// Read unsigned so that counts from 128 to 255 still drive the loop; the byte field keeps
		// the raw bit pattern, e.g. a count of 200 is stored as -56.
		short num = byteBuf.readUnsignedByte();
		this.setNum((byte) num);
		List<String> cardSns = new ArrayList<>();
		if (num > 0) {
			for (int i = 0; i < num; i++) {
				byte[] bytes = new byte[4];
				byteBuf.readBytes(bytes);
				cardSns.add(DataPackUtil.bytes2hex(bytes));
			}
		}
		// A zero count leaves an empty list, not null.
		this.setCardSns(cardSns);
	}
}
