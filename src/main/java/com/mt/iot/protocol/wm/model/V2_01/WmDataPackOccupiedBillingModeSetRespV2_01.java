/*
 * Decodes the terminal's reply to setting the occupied-billing model (command 0x002C). The body is
 * a fixed 6 bytes: a short trace id, an enable byte, a short version and a result byte. They are
 * read in that order with no branching.
 */
package com.mt.iot.protocol.wm.model.V2_01;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;

/**
 * 平台设置占位计费模型
 */
@Data
@ProtocolCmd(cmd = "0x002C", value = "WM", version = "2.01")
public class WmDataPackOccupiedBillingModeSetRespV2_01 extends MTBaseUpProtocolData {
    /**
     * 1：启用内置占位计费
     * 0：禁用内置占位计费
     */
    private byte billingEnable;

    /**
     * 占位计费模型套用的计费模型的查询版本
     */
    private short billingVersion;

    /**
     * 0：设置成功
     * 1：设置失败
     */
    private byte state;

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        super.setTraceId(buf.readShortLE());
        billingEnable = buf.readByte();
        billingVersion = buf.readShortLE();
        state = buf.readByte();
    }
}
