/*
 * Decodes the up-link 0x0023 reply to a billing model setting. It reads a little-endian trace id,
 * the billing model version and then a one-byte execution state. The class defines no encode of
 * its own.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.Data;

/**
 * 0x0023 计费模型设置响应
 */
@Data
@ProtocolCmd(cmd = "0x0023", value = "WM", version = "2.00")
public class WmDataPackBillingModeSetResp extends MTBaseUpProtocolData {

    /**
     * 计费模型版本
     */
    private short billingVersion;

    /**
     * 执行状态
     */
    private byte state;


    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        setTraceId(buf.readShortLE());
        billingVersion  = buf.readShortLE();
        state = buf.readByte();
    }

}
