/*
 * Carries the 0x86 work mode setting sent to a pile as a two-byte config ID and a one-byte mode,
 * written by encode in the same order decode reads them.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 平台设置充电桩在线脱机（平台预设充电桩工作模式）
 *
 * @apiNote 0x86
 **/
@EqualsAndHashCode(callSuper = false)
@Data
@ProtocolCmd(cmd = "0x86", value = "MT", version = "1.00")
public class MTChargModeConfDown extends MTBaseDownProtocolData {

    /**
     * 配置 ID 1-2
     */
    private short confId;

    /**
     * 工作模式 3-3
     */
    private byte workMode;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        // confId is read little-endian; the 0x87 reply class reads a confId in the same position.
        this.confId = in.readShortLE();
        this.workMode = in.readByte();
    }

    @Override
    public void encode(List<Byte> body) {
        // Field order must match decode, or a decoded message would not re-encode to the same
        // bytes.
        DataPackUtil.addShort(body, this.confId);
        body.add(this.workMode);
    }

}
