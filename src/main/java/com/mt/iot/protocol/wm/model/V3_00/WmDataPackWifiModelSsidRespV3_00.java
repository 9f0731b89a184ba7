package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.datapack.bean.dto.WmSsidInfoDto;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>协议内容：</b>主动配网模式<br>
 * <br><b>功能描述：</b><br>云端接收到桩返回的ssid列表数据包<br>
 */
@Data
@ProtocolCmd(cmd = "0x001E", value = "WM", version = "3.00")
public class WmDataPackWifiModelSsidRespV3_00 extends MTBaseUpProtocolData {


	private byte result;
	private List<WmSsidInfoDto> ssidInfoList;


	@Override
	protected void decode(ByteBuf byteBuf) throws DecodeException {
		setTraceId(byteBuf.readShortLE());
		setResult(byteBuf.readByte());
		byte ssidNum = byteBuf.readByte();
		if (ssidNum <= 0) {
			return;
		}
		ssidInfoList = new ArrayList<>();
		for (int i = 0; i < ssidNum; i++) {
			WmSsidInfoDto wmSsidInfoDto = new WmSsidInfoDto();
			wmSsidInfoDto.setSsidName(String.valueOf(byteBuf.readCharSequence(32, CharsetUtil.UTF_8)).replace("\\u0000", "").trim());
			wmSsidInfoDto.setSsidSignalValue(byteBuf.readByte());
			wmSsidInfoDto.setSsidSafeMode(byteBuf.readByte());
			ssidInfoList.add(wmSsidInfoDto);
		}
	}

}
