/*
 * Decodes the device heartbeat (command 0x05), whose only body is a 2-byte serial number.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;

/**
 * MT 上报心跳包 含有心跳序号
 */

@ProtocolCmd(value = "MT",cmd = "0x05",version = "1.00")
@Data
public class MTHearBeatUp extends MTBaseUpProtocolData {
    /**
     *2byte
     */
    private int hearBeatSerialNumber;
    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        // The serial is read unsigned into an int, so it spans 0 to 65535 and never turns
        // negative; as a 16-bit field it cannot go past 65535.
        this.hearBeatSerialNumber = in.readUnsignedShortLE();
    }
}
