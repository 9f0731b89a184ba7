/*
 * Decodes upstream command 0x83: query ID, result byte, a card count, then that many 4-byte card
 * numbers, each stored as hex text in cardSn in wire order.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

@ProtocolCmd(value = "MT", version = "1.00", cmd = "0x83")
@Data
public class MTWhitelistCardQueryUp extends MTBaseUpProtocolData {
    /**
     * 查询ID
     */
    private short queryId;

    /**
     * 查询结果
     */
    private byte queryResult;

    /**
     * 白名单卡数
     */
    private byte whitelistCardNum;

    /**
     * 卡号
     */
    private String[] cardSn;

    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        queryId=byteBuf.readShortLE();

        queryResult=byteBuf.readByte();

        // The count is read as an unsigned byte and sets how many 4-byte card numbers follow; 3 cards
        // take 12 bytes.
        int whitelistCardNum = byteBuf.readUnsignedByte();

        // A count of zero yields an empty array rather than null.
        String[] cardSns = new String[whitelistCardNum];
        // Stored back as a byte, so counts from 128 to 255 come out negative through the getter
        // while the array length stays right: 200 becomes -56.
        this.whitelistCardNum = (byte) whitelistCardNum;

        for(int i=0; i< whitelistCardNum; i++){
                byte[] bytes=new byte[4];
                byteBuf.readBytes(bytes);
                cardSns[i] = DataPackUtil.bytes2hex(bytes);
        }

        this.cardSn = cardSns;
    }
}
