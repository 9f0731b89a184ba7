/*
 * Decodes the phase sequence detection response: a little-endian two-byte trace id followed by a
 * single result byte.
 */
package com.mt.iot.protocol.wm.model.V2_11;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description : Phase sequence detection response
 */
@Data
@ProtocolCmd(cmd = "0x0027", value = "WM", version = "2.11")
public class WmDataPackPboxRespV2_11 extends MTBaseUpProtocolData {
    private static final Logger log = LoggerFactory.getLogger(WmDataPackPboxRespV2_11.class);

    /**Phase sequence mode process result*/
    private byte result;

    @Override
    protected void decode(ByteBuf data) throws DecodeException {

        setTraceId(data.readShortLE());
        // The result byte is stored raw; no range is checked here.
        setResult(data.readByte());
    }
}
