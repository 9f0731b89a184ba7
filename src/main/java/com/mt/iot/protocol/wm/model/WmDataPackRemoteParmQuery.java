/*
 * Carries the downlink remote-parameter query (0x8022): a trace id, a count byte and that many
 * parameter index bytes, which encode writes and decode reads back into list.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 查询远程参数
 */
@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd= "0x8022",value = "WM", version = "2.00")
@Data
@ToString
public class WmDataPackRemoteParmQuery extends MTBaseDownProtocolData {

	private List<Byte> list;

	@Override
	protected void decode(ByteBuf byteBuf) throws DecodeException {
		this.setTraceId(byteBuf.readShortLE());
		List<Byte> list = new ArrayList<>();
		this.list = list;
		byte num = byteBuf.readByte();
		// The count is a signed byte, so a wire value of 128 or more reads as negative and leaves
		// the list empty.
		if(num > 0){
			for (int i = 0; i < num; i++) {
				list.add(byteBuf.readByte());
			}
		}
	}

	@Override
	public void encode(List<Byte> body) {
		DataPackUtil.addShort(body,getTraceId());
		if(this.list == null || this.list.size() == 0){
			body.add((byte) 0);
		}else {
			body.add((byte)this.list.size());
			// Sorts the field itself in place, so indexes go out in ascending order and the
			// caller's list is reordered.
			Collections.sort(this.list);
			for (Byte bye : this.list) {
				body.add(bye);
			}
		}
	}
}
