/*
 * Carries the reply sent back for an event notice: a trace id, the event code being answered and a
 * result byte. encode and decode handle the same three fields in the same order, so any field
 * added to one must be added to the other at the same position.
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
 * 事件通知应答
 *
 */
@Data
@ProtocolCmd(value = "WM", cmd = "0x802B", version = "3.00")
public class WmDataPackEvenNoticeRespV3_00 extends MTBaseDownProtocolData {

    /**
     * 事件编码
     */
    private byte evenType;

    /**
     * 结果/状态
     */
    private byte result;

    @Override
    public void encode(List<Byte> list) {
        // The trace id goes first, ahead of the two single bytes, matching the order decode reads
        // it back in.
        DataPackUtil.addShort(list,getTraceId());
        list.add(evenType);
        list.add(result);
    }

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
    	// The trace id is read as a little-endian short before the event code and result.
    	setTraceId(in.readShortLE());
        this.evenType = in.readByte();
        this.result = in.readByte();
    }
}
