/*
 * Carries the down-link 0x8025 diagnosis control message: a trace id, an 8-byte diagnosis number
 * and a one-byte operation type. decode reads them little-endian in that order, and encode writes
 * them in the same order.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import lombok.Data;

import java.util.List;

/**
 * 0x8025 对诊断的控制
 *
 */
@Data
@ProtocolCmd(cmd = "0x8025", value = "WM", version = "2.00")
public class WmDataPackDiagnosisControl extends MTBaseDownProtocolData {

    /**
     * 诊断编码
     */
    private long diagnosisNumber;

    /**
     * 操作类型
     */
    private byte operationType;


    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        setTraceId(buf.readShortLE());
        // The full 64 bits are read as a signed long, so a wire value above Long.MAX_VALUE comes
        // out negative.
        diagnosisNumber = buf.readLongLE();
        operationType = buf.readByte();
    }

    @Override
    public void encode(List<Byte> list) {
        DataPackUtil.addShort(list, getTraceId());
        DataPackUtil.addLong(list, diagnosisNumber);
        list.add(operationType);
    }

}
