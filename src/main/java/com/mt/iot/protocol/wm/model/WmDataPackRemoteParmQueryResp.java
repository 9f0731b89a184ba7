/*
 * Decodes the uplink reply to a remote-parameter query (0x0022): a trace id, a parameter count,
 * then for each parameter an index, a state byte and a value read by WmService.decodeRemoteParm,
 * collected as WmRemoteParmaQueryRespDto entries.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.datapack.bean.dto.WmRemoteParmaQueryRespDto;
import com.mt.iot.datapack.service.WmService;
import com.mt.iot.enums.RemoteConfEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询远程参数响应
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString
@ProtocolCmd(cmd= "0x0022",value = "WM", version = "2.00")
@Slf4j
public class WmDataPackRemoteParmQueryResp extends MTBaseUpProtocolData {

	/**
	 * 查询参数数量
	 */
	private byte indexNum;
	/**
	 * 参数列表
	 */
	private List<WmRemoteParmaQueryRespDto> list;

	@Override
	protected void decode(ByteBuf byteBuf) throws DecodeException {
		this.setTraceId(byteBuf.readShortLE());
		byte num = byteBuf.readByte();
		this.setIndexNum(num);
		List<WmRemoteParmaQueryRespDto> list = new ArrayList<>();
		if(num > 0){
			for (int i = 0; i < num; i++) {
				WmRemoteParmaQueryRespDto parmaQueryRespDto = new WmRemoteParmaQueryRespDto();
				// Index and state must be read before the value, because the value is decoded with
				// the RemoteConfEnum that the index maps to; this loop reads no per-entry length,
				// so the next index is found only after decodeRemoteParm has consumed the value.
				byte seq = byteBuf.readByte();
				byte state = byteBuf.readByte();
				parmaQueryRespDto.setIndex(seq);
				parmaQueryRespDto.setState(state);
				parmaQueryRespDto.setValue(WmService.decodeRemoteParm(RemoteConfEnum.getRemoteConfEnum(seq),byteBuf));
				list.add(parmaQueryRespDto);
			}
		}
		this.setList(list);
	}
}
