/*
 * Decodes the pile's 0x87 reply to a work mode setting: a little-endian config ID, then a result
 * byte and a failure cause byte.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 充电桩回复平台设置充电桩在线脱机（充电桩回复平台预设充电桩工作模式）
 *
 * @apiNote 0x87
 **/
@EqualsAndHashCode(callSuper = false)
@Data
@ProtocolCmd(cmd = "0x87", value = "MT", version = "1.00")
public class MTChargModeConfUp extends MTBaseUpProtocolData {

    /**
     *  配置 ID 1-2
     */
    private short confId;

    /**
     *  配置结果 3-3
     */
    private byte confResult;

    /**
     *  失败原因 4-4
     */
    private byte failureCause;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        this.confId = in.readShortLE();
        // Both bytes are always read, whatever the result, so the buffer always advances by four
        // bytes.
        this.confResult = in.readByte();
        this.failureCause = in.readByte();
    }


}
