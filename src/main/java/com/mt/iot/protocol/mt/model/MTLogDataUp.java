/*
 * Decodes an uplink log message held in a fixed-length 128-byte UTF-8 text field.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ProtocolCmd(cmd = "0x1C" , value = "MT" , version = "1.00")
@Data
public class MTLogDataUp extends MTBaseUpProtocolData{

    private static final Logger log = LoggerFactory.getLogger(MTLogDataUp.class);

    private String logInfo;

    @Override
    protected void decode(ByteBuf binData) throws DecodeException {
       // This always consumes exactly 128 bytes, and Netty throws if fewer remain. trim strips NUL
       // or space padding at both ends, because String.trim removes every character at or below a
       // space.
       logInfo = binData.readCharSequence(128, CharsetUtil.UTF_8).toString().trim();
    }
}
