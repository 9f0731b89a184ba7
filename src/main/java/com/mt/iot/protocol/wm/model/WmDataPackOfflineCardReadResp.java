/*
 * Decodes the uplink reply to a card-swipe command (0x0005): a little-endian trace id, the command
 * type, a result byte and a four-byte card serial kept as a hex string.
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
 * 离线卡刷卡响应
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd= "0x0005",value = "WM", version = "2.00")
@ToString
public class WmDataPackOfflineCardReadResp extends MTBaseUpProtocolData {

	/**
	 * 命令类型
	 */
	private byte cmdType;

	/**
	 * 执行结果
	 */
	private byte result;

	/**
	 * 卡序列号
	 */
	private String cardSn;

	@Override
	protected void decode(ByteBuf byteBuf) throws DecodeException {
		this.setTraceId(byteBuf.readShortLE());
		this.setCmdType(byteBuf.readByte());
		this.setResult(byteBuf.readByte());
		// Always consumes exactly four bytes for the serial; if fewer are readable, Netty's
		// readBytes throws instead of returning a partial number.
		byte[] bytes = new byte[4];
		byteBuf.readBytes(bytes);
		this.setCardSn(DataPackUtil.bytes2hex(bytes));
	}
}
