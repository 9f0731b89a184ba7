/*
 * Carries the cloud's stop-charge command for one gun; decode and encode share a three-byte
 * layout, a short trace id then the gun number, so the field order in both must stay matched.
 */
package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

import java.util.List;

/**
 * <b>协议内容：</b>停止充电<br>
 * <br><b>功能描述：</b><br>云端下发给充电桩的停止充电指令<br>
 */
@Data
@ProtocolCmd(cmd = "0x8014", value = "WM", version = "3.00")
public class WmDataPackStopChargeV3_00 extends MTBaseDownProtocolData {

	private byte gunNum;

	@Override
	protected void decode(ByteBuf byteBuf) throws DecodeException {

		setTraceId(byteBuf.readShortLE());
		this.gunNum = byteBuf.readByte();
	}

	@Override
	public void encode(List<Byte> list) {
		DataPackUtil.addShort(list, this.getTraceId());
		// The gun number goes after the trace id, the same order decode reads them in.
		list.add(this.getGunNum());
	}
}
