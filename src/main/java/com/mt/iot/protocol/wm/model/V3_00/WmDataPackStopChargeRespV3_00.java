/*
 * Decodes the charging pile's stop-charge result, a four-byte body read strictly in wire order: a
 * two-byte trace id, then the stop result byte, then the gun number.
 */
package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;

/**
 * <b>协议内容：</b>下电信息<br>
 * <br><b>功能描述：</b><br>充电桩停止充电后，通过此数据包通知云端停止充电成功还是失败<br>
 */
@Data
@ProtocolCmd(cmd = "0x0014", value = "WM", version = "3.00")
public class WmDataPackStopChargeRespV3_00 extends MTBaseUpProtocolData {

	// 停止结果
	private byte state;
	private byte gunNum;

	@Override
	protected void decode(ByteBuf byteBuf) throws DecodeException {
		// The trace id is read little-endian, so the bytes 0x01 0x00 give 1.
		setTraceId(byteBuf.readShortLE());
		setState(byteBuf.readByte());
		setGunNum(byteBuf.readByte());
	}
}
