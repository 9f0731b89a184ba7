/*
 * Decodes the device's upstream event report (command 0xE8): a 2-byte event id and then a 1-byte
 * event type, read little-endian in that order.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;

/**
 * 服务器触发事件，上行结果
 */
@ProtocolCmd(value = "MT",cmd = "0xE8",version = "1.00")
@Data
public class MTEventTriggerUp extends MTBaseUpProtocolData {
    /**
     * 2byte事件ID
     */
    private short triggerId;
    /**
     * 1byte事件类型 枚举值
     */
    private byte triggerType;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        this.triggerId = in.readShortLE();
        // The type is read as a signed byte, so any code above 127 comes back negative.
        this.triggerType = in.readByte();
    }
}
