/*
 * Decodes the uplink reply to a remote event trigger (0x0020): a little-endian trace id, the
 * trigger type being answered and a result byte, read in that order with no length checks.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 远程事件触发响应
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd= "0x0020",value = "WM", version = "2.00")
@ToString
public class WmDataPackRemoteEventTriggerResp extends MTBaseUpProtocolData {

	/**触发类型*/
	private byte triggerType;

	/**执行结果*/
	private byte result;

	@Override
	protected void decode(ByteBuf byteBuf) throws DecodeException {
		this.setTraceId(byteBuf.readShortLE());
		this.setTriggerType(byteBuf.readByte());
		this.setResult(byteBuf.readByte());
	}
}
