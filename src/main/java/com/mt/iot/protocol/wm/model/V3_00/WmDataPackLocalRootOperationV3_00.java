/*
 * Carries the root operation for the local station list (command 0x8040) as a downlink message.
 * The payload is a trace id followed by one operation-type byte, and decode and encode handle
 * those two fields in the same order.
 */
package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 本地站根操作
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd = "0x8040", value = "WM", version = "3.00")
public class WmDataPackLocalRootOperationV3_00 extends MTBaseDownProtocolData {

    /**
     * 本地站根操作类型
     */
    private byte operationType;


    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        this.setTraceId(buf.readShortLE());
        // The operation type is the last byte of the payload, and nothing follows it.
        this.operationType = buf.readByte();
    }

    @Override
    public void encode(List<Byte> byteList) {
        DataPackUtil.addShort(byteList, this.getTraceId());
        byteList.add(this.operationType);
    }
}
