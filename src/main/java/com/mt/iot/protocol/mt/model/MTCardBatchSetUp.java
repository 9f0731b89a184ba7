/*
 * Decodes the pile's 0x8F reply to a batch whitelist or blacklist setting. After the serial
 * number, operation type and count, each entry is a four-byte card number followed by one result
 * byte, and each entry becomes a CardBatchUpDto holding the card number as hex and the result. A
 * count of n consumes 4 + 5n body bytes, so two entries take 14.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.model.dto.CardBatchUpDto;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 充电桩回复平台卡白名单或黑名单设置（充电桩回复批量设置卡白名单或者黑名单）
 *
 * @apiNote 0x8F
 **/
@EqualsAndHashCode(callSuper = false)
@Data
@ProtocolCmd(cmd = "0x8F", value = "MT", version = "1.00")
public class MTCardBatchSetUp extends MTBaseUpProtocolData {

    /**
     * 流水号 1-2
     */
    private short setId;

    /**
     * 操作类型 3-3
     */
    private byte operationType;

    /**
     * 卡号及设置结果列表 5-N
     */
    private List<CardBatchUpDto> cardSnList;


    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        this.setId = in.readShortLE();
        this.operationType = in.readByte();
        // Entry count, read as an unsigned byte (0-255).
        int cardSnSize = in.readUnsignedByte();

        // Replaced on every decode, so a zero count leaves an empty list, not null.
        this.cardSnList = new ArrayList<>();

        if (cardSnSize > 0) {
            for (int i = 0; i < cardSnSize; i++) {
                byte[] bytes = new byte[4];
                in.readBytes(bytes);
                String cardSn = DataPackUtil.bytes2hex(bytes);

                // The result byte is signed before widening, so a wire value of 0xFF is stored as
                // -1.
                byte result = in.readByte();

                CardBatchUpDto cardBatchUpDto = new CardBatchUpDto();
                cardBatchUpDto.setCardSn(cardSn);
                cardBatchUpDto.setResult((int) result);
                this.cardSnList.add(cardBatchUpDto);
            }
        }

    }


}
