/*
 * Decodes the reply to the bluetooth key on/off setting, command 0x002E: a little-endian trace id,
 * then one operation-type byte and one result byte.
 */
package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.Data;

/**
 * 打开/关闭蓝牙钥匙设置应答(0x002E)
 */
@ProtocolCmd(cmd = "0x002E", value = "WM", version = "3.00")
@Data
public class WmDataPackBluetoothKeySwitchSetRespV3_00 extends MTBaseUpProtocolData {

    /**
     * 操作类型
     */
    private byte operationType;

    /**
     * 操作结果
     */
    private byte result;

    @Override
    protected void decode(ByteBuf body) throws DecodeException {
        // The trace id must be read first because the two flag bytes follow it.
        this.setTraceId(body.readShortLE());

        this.operationType = body.readByte();
        this.result = body.readByte();
    }

}
