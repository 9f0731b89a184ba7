/*
 * Decodes the uplink reply to offline-card authorisation (command 0x0006, WM 2.00): a
 * little-endian trace id, an operation type, a result byte and a four-byte card number, read by
 * decode into the fields in that order.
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

/**
 * 离线卡鉴权通知响应
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd= "0x0006",value = "WM", version = "2.00")
@ToString
public class WmDataPackOfflineCardAuthorResp extends MTBaseUpProtocolData {

	/**
	 * 操作类型
	 */
	private byte operationType;

	/**
	 * 操作结果
	 */
	private byte result;

	/**
	 * 卡号
	 */
	private String cardSn;

	@Override
	protected void decode(ByteBuf byteBuf) throws DecodeException {
		this.setTraceId(byteBuf.readShortLE());
		this.setOperationType(byteBuf.readByte());
		this.setResult(byteBuf.readByte());
		// The card number is a fixed four bytes, stored as hex text via DataPackUtil.bytes2hex.
		byte[] bytes = new byte[4];
		byteBuf.readBytes(bytes);
		this.setCardSn(DataPackUtil.bytes2hex(bytes));
	}
}
