/*
 * Decodes and encodes the WM 2.00 billing model query; the body carries only the trace id, so each
 * direction handles two bytes.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 0x8024 计费模型查询。报文体只有 2 字节流水号。
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ProtocolCmd(cmd = "0x8024", value = "WM", version = "2.00")
public class WmDataPackBillingModeQuery extends MTBaseDownProtocolData {

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        // Two bytes, low byte first; the reader index moves past them, and a shorter buffer
        // throws.
        setTraceId(buf.readShortLE());
    }

    @Override
    public void encode(List<Byte> buf) {
        // Must write the same two bytes decode reads, in little-endian order, for a round trip.
        DataPackUtil.addShort(buf, getTraceId());
    }
}
