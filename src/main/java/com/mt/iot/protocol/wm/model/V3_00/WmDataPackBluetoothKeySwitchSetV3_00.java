/*
 * Holds the bluetooth key on/off setting sent down as command 0x802E. Encode writes a trace id and
 * then one operation-type byte, and decode reads those three bytes back in the same order.
 */
package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;

/**
 * 打开/关闭蓝牙钥匙设置(0x802E)
 */
@ProtocolCmd(cmd = "0x802E", value = "WM", version = "3.00")
@Data
public class WmDataPackBluetoothKeySwitchSetV3_00 extends MTBaseDownProtocolData {

    /**
     * 操作类型
     */
    private byte operationType;

    @Override
    protected void decode(ByteBuf body) throws DecodeException {
        this.setTraceId(body.readShortLE());

        this.operationType = body.readByte();
    }

    @Override
    public void encode(List<Byte> list) {
        // The field order here must match decode, or a round trip would shift the operation type.
        DataPackUtil.addShort(list, getTraceId());
        list.add(operationType);
    }
}
