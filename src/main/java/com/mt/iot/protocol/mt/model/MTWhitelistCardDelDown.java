/*
 * Builds and parses downstream command 0x84, which holds a delete ID and one card number. decode
 * reads the little-endian ID and a 4-byte card number into hex text; encode writes the ID, then
 * the bytes that DataPackUtil.getSpaceHexByte derives from cardSn.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

import java.util.List;

@ProtocolCmd(value = "MT", version = "1.00", cmd = "0x84")
@Data
public class MTWhitelistCardDelDown extends MTBaseDownProtocolData {
    /**
     * 删除ID
     */
    private short delId;

    /**
     * 卡号
     */
    private String cardSn;

    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        delId=byteBuf.readShortLE();

        byte[] bytes = new byte[4];
        byteBuf.readBytes(bytes);
        cardSn = DataPackUtil.bytes2hex(bytes);
    }

    @Override
    public void encode(List<Byte> list) {
        DataPackUtil.addShort(list,delId);

        // The card number goes to the helper as text, so its format must match what bytes2hex
        // yields in decode for a round trip to hold.
        for (Byte b : DataPackUtil.getSpaceHexByte(cardSn)) {
            list.add(b);
        }
    }
}
