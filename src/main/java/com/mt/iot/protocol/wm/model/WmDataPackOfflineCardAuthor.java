/*
 * Offline card authorisation sent down to the device: trace id, an operation byte (add, modify or
 * delete per the field note) and a 4-byte card number. decode reads the card as hex with
 * bytes2hex, while encode packs the string through getSpaceHexByte.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

import java.util.List;

/**
 * 离线卡授权
 */
@ProtocolCmd(cmd = "0x8006", value = "WM", version = "2.00")
@Data
public class WmDataPackOfflineCardAuthor extends MTBaseDownProtocolData {
    /**
     * 0一新增 1—修改 2—删除
     */
    private byte operationType;
    /**
     * 4byte
     */
    private String cardSn;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        setTraceId(in.readShortLE());
        this.operationType = in.readByte();
        byte[] cardSnBuf = new byte[4];
        in.readBytes(cardSnBuf);
        this.setCardSn(DataPackUtil.bytes2hex(cardSnBuf));
    }

    @Override
    public void encode(List<Byte> out) {
        DataPackUtil.addShort(out, getTraceId());
        out.add(this.operationType);
        // Each byte returned by getSpaceHexByte is appended in order after the operation byte.
        for (Byte b : DataPackUtil.getSpaceHexByte(this.cardSn)) {
            out.add(b);
        }
    }
}
