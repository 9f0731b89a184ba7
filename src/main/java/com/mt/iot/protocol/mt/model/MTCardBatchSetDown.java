/*
 * Carries the 0x8E batch whitelist or blacklist setting. Both directions use the layout of a
 * two-byte serial number, an operation type byte, a card count byte and then one four-byte card
 * number per entry. Decode turns each card's bytes into a hex string, and encode turns each string
 * back into bytes with DataPackUtil.getSpaceHexByte.
 */
package com.mt.iot.protocol.mt.model;

import cn.hutool.core.collection.CollUtil;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 平台设置卡白名单或者黑名单（批量设置卡白名单或者黑名单）
 *
 * @apiNote 0x8E
 **/
@EqualsAndHashCode(callSuper = false)
@Data
@ProtocolCmd(cmd = "0x8E", value = "MT", version = "1.00")
public class MTCardBatchSetDown extends MTBaseDownProtocolData {

    /**
     * 流水号 1-2
     */
    private short setId;

    /**
     * 操作类型 3-3
     */
    private byte operationType;

    /**
     * 卡号列表 5-N
     */
    private List<String> cardSnList;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        this.setId = in.readShortLE();
        this.operationType = in.readByte();
        byte cardSnSize = in.readByte();

        // The list is always replaced, so it is empty rather than null when the count is zero.
        cardSnList = new ArrayList<>();

        if (cardSnSize > 0) {
            for (int i = 0; i < cardSnSize; i++) {
                byte[] bytes = new byte[4];
                in.readBytes(bytes);
                String cardSn = DataPackUtil.bytes2hex(bytes);

                this.cardSnList.add(cardSn);
            }
        }
    }

    @Override
    public void encode(List<Byte> body) {
        DataPackUtil.addShort(body, this.setId);
        body.add(this.operationType);

        // A null or empty list is written as count 0 with no entries, which decode reads back as
        // an empty list.
        if (CollUtil.isEmpty(cardSnList)) {
            body.add((byte) 0);
        } else {
            // The count is the list size cast to a byte; three cards give count 3 followed by
            // their bytes.
            body.add((byte) cardSnList.size());
            for (String cardSn : cardSnList) {
                // Decode reads exactly four bytes per card, so each string must convert to four
                // bytes for the entries to line up.
                for (Byte tmp : DataPackUtil.getSpaceHexByte(cardSn)) {
                    body.add(tmp);
                }
            }
        }
    }

}
