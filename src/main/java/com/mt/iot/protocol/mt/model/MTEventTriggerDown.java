/*
 * Holds a server-triggered event (command 0xE9) sent down to the device, with a 2-byte event id
 * and a 1-byte result. encode writes the id and then the result, and decode reads them in the same
 * order, so any reordering must change both methods.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

import java.util.List;

/**
 * 服务器触发事件，下行命令
 */
@ProtocolCmd(value = "MT",cmd = "0xE9",version = "1.00")
@Data
public class MTEventTriggerDown extends MTBaseDownProtocolData {
    /**
     * 2byte事件ID
     */
    private short triggerId;
    /**
     * 1byte事件result
     */
    private byte result;
    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        this.triggerId = in.readShortLE();
        this.result = in.readByte();
    }

    @Override
    public void encode(List<Byte> bytes) {
        DataPackUtil.addShort(bytes,this.triggerId);
        // The result byte follows the id, matching the read order in decode.
        bytes.add(this.result);
    }
}
