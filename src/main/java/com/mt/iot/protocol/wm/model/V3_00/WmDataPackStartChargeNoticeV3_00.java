package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;
import lombok.Data;

/**
 * <b>协议内容：</b>上电信息<br>
 * <br><b>功能描述：</b><br>充电桩启动充电后通过此数据包通知云端启动结果<br>
 */
@Data
@ProtocolCmd(cmd = "0x0011", value = "WM", version = "3.00")
public class WmDataPackStartChargeNoticeV3_00 extends MTBaseUpProtocolData {


	private byte gunNum;
	private String orderSn;
	private byte startResult;
	private short billingVersion;
	private byte startType;
	private String cardSn;
	private String stopCode;
	private String inviteId;


	@Override
	protected void decode(ByteBuf byteBuf) throws DecodeException {

		setTraceId(byteBuf.readShortLE());
		setGunNum(byteBuf.readByte());
		byte[] bytes = new byte[8];
		byteBuf.readBytes(bytes);
		setOrderSn(DataPackUtil.orderSnByte2Str(bytes));
		setStartResult(byteBuf.readByte());
		setBillingVersion(byteBuf.readShortLE());
		setStartType(byteBuf.readByte());
		setCardSn(String.valueOf(byteBuf.readCharSequence(32, CharsetUtil.UTF_8)).replace("\\u0000","").trim());
		setStopCode(String.valueOf(byteBuf.readCharSequence(6, CharsetUtil.UTF_8)));
		byte[] inviteID = new byte[8];
		byteBuf.readBytes(inviteID);
		setInviteId(DataPackUtil.orderSnByte2Str(inviteID));
	}

}
