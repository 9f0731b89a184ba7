/*
 * Carries the downlink remote-parameter set command (0x8021), a trace id and a list of index/value
 * pairs; decode maps each index through RemoteConfEnum for WmService.decodeRemoteParm, and encode
 * passes the sorted entries to WmService.encodeRemoteParm.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.datapack.bean.dto.WmRemoteParmaSetDto;
import com.mt.iot.datapack.service.WmService;
import com.mt.iot.enums.RemoteConfEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 设置远程参数
 */
@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd= "0x8021",value = "WM", version = "2.00")
@Data
@ToString
public class WmDataPackRemoteParmSet extends MTBaseDownProtocolData {

	/**
	 * 参数列表
	 */
	private List<WmRemoteParmaSetDto> list;

	@Override
	protected void decode(ByteBuf byteBuf) throws DecodeException {
		this.setTraceId(byteBuf.readShortLE());
		byte num = byteBuf.readByte();
		List<WmRemoteParmaSetDto> list = new ArrayList<>();
		// Unlike the query reply, an entry has no state byte, only an index followed by its value.
		if(num > 0){
			for (int i = 0; i < num; i++) {
				WmRemoteParmaSetDto wmRemoteParmaSetDto = new WmRemoteParmaSetDto();
				byte seq = byteBuf.readByte();
				wmRemoteParmaSetDto.setIndex(seq);
				wmRemoteParmaSetDto.setValue(WmService.decodeRemoteParm(RemoteConfEnum.getRemoteConfEnum(seq),byteBuf));
				list.add(wmRemoteParmaSetDto);
			}
		}
		this.setList(list);
	}

	@Override
	public void encode(List<Byte> body) {
		DataPackUtil.addShort(body,getTraceId());
		// The sort builds a new list, so the field keeps its own order; list must be non-null
		// here, and entries with indexes 5, 2, 9 go out as 2, 5, 9.
		List<WmRemoteParmaSetDto> list = this.list.stream().sorted(Comparator.comparing(WmRemoteParmaSetDto::getIndex)).collect(Collectors.toList());
		WmService.encodeRemoteParm(body,list);
	}
}
