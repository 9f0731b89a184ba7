/*
 * Downlink command 0x36, which carries a timed charging window. The body is an 8-byte timer ID,
 * control and status codes, a repeat-week byte, and start and end hour and minute bytes, 15 bytes
 * in all. encode and decode use the same field order. The timer ID is kept in the object as a
 * decimal string but sent as a number.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

import java.util.List;

@Data
@ProtocolCmd(value = "MT", version = "1.00", cmd = "0x36")
public class MTPeriodTimingChargeControlDown extends MTBaseDownProtocolData{
	/**
	 * This must hold a decimal long, because encode parses it with Long.valueOf, which throws
	 * NumberFormatException for null, empty or non-numeric text.
	 */
	private String timerId; //充电计时器ID
	private byte controlCode; //输出控制编码
	private byte statusCode; //状态编码
	private byte repeatWeek; //重复周期
	private byte startHour; //开始时
	private byte startMinutes; //开始分
	private byte endHour; //结束时
	private byte endMinutes; //结束分
	
	@Override
	protected boolean canEqual(final Object other) {
        return other instanceof MTPeriodTimingChargeControlDown;
    }

	@Override
	public void encode(List<Byte> out) {
		DataPackUtil.addLong(out, Long.valueOf(timerId));
		out.add(controlCode);
		out.add(statusCode);
		out.add(repeatWeek);
		out.add(startHour);
		out.add(startMinutes);
		out.add(endHour);
		out.add(endMinutes);
	}

	@Override
	protected void decode(ByteBuf in) throws DecodeException {
		// The 8 little-endian bytes become a signed decimal string, so an ID with the top bit set
		// reads as negative.
		this.timerId = String.valueOf(in.readLongLE());
		this.controlCode = in.readByte();
		this.statusCode = in.readByte();
		this.repeatWeek = in.readByte();
		this.startHour = in.readByte();
		this.startMinutes = in.readByte();
		this.endHour = in.readByte();
		this.endMinutes = in.readByte();
	}


}
