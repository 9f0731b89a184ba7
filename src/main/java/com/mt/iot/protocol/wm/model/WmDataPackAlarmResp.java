/*
 * Builds and reads the reply to an alarm frame: a trace id followed by one result byte.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 告警数据帧回复
 */
@ProtocolCmd(cmd = "0x800A", value = "WM", version = "2.00")
@Data
@EqualsAndHashCode(callSuper = false)
public class WmDataPackAlarmResp extends MTBaseDownProtocolData {


    private byte state;//结果


    @Override
    public void encode(List<Byte> list) {
        // Encoding writes the same two fields in the same order that decode reads them back.
        DataPackUtil.addShort(list,getTraceId());
        list.add(state);
    }

    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        setTraceId(byteBuf.readShortLE());
        this.state = byteBuf.readByte();
    }
}
