/*
 * Carries the downlink remote event trigger (0x8020, WM 2.00), a trace id plus one trigger-type
 * byte; encode writes them to the outgoing body and decode reads them in the same order.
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
 * 远程事件触发命令
 */
@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd= "0x8020",value = "WM", version = "2.00")
@Data
@ToString
public class WmDataPackRemoteEventTrigger extends MTBaseDownProtocolData {

	/**触发类型*/
	private byte triggerType;

	@Override
	protected void decode(ByteBuf byteBuf) throws DecodeException {
		this.setTraceId(byteBuf.readShortLE());
		this.triggerType = byteBuf.readByte();
	}

	/**
	 * The trigger type must follow the trace id, mirroring decode.
	 */
	@Override
	public void encode(List<Byte> body) {
		DataPackUtil.addShort(body,getTraceId());
		body.add(this.triggerType);
	}
}
