/*
 * Decodes the device's reply to an off-peak hour setting: a little-endian trace id, then a gun
 * number byte and a result byte, read in that order.
 */
package com.mt.iot.protocol.wm.model.V2_11;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
@ProtocolCmd(cmd = "0x001C", value = "WM", version = "2.11")
@EqualsAndHashCode(callSuper = false)
public class WmOffPeakHourSetRespV2_11 extends MTBaseUpProtocolData {

    private static final Logger log = LoggerFactory.getLogger(WmOffPeakHourSetRespV2_11.class);

    /**
     * 枪号
     */
    private byte gunNum;

    /**
     * 执行结果
     */
    private byte result;

    /**
     * Consumes exactly four bytes; the result byte is stored raw, with no check of its value here.
     */
    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        setTraceId(buf.readShortLE());
        setGunNum(buf.readByte());
        setResult(buf.readByte());
    }

}
