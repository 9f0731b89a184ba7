/*
 * Holds the downlink card-swipe command (0x8005, WM 2.00), made of a trace id, a command type and
 * a timeout byte; encode appends them to the outgoing body and decode reads them back in the same
 * order.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * 刷卡命令
 */
@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd= "0x8005",value = "WM", version = "2.00")
@Data
@ToString
public class WmDataPackOfflineCardRead extends MTBaseDownProtocolData {

	/**
	 * 命令类型
	 */
	private byte cmdType;

	/**
	 * 超时时间
	 */
	private byte timeOut;

	@Override
	protected void decode(ByteBuf byteBuf) throws DecodeException {
		this.setTraceId(byteBuf.readShortLE());
		this.cmdType = byteBuf.readByte();
		this.timeOut = byteBuf.readByte();
	}

	/**
	 * Appends the trace id, then one byte each for cmdType and timeOut; this order must match
	 * decode.
	 */
	@Override
	public void encode(List<Byte> body) {
		DataPackUtil.addShort(body,getTraceId());
		body.add(this.cmdType);
		body.add(this.timeOut);
	}
}
