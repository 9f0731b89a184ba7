package com.mt.iot.protocol.mt.model;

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
 * 充电桩回复平台卡内金额和总电量（充电桩回复批量查询卡内余额和电量）
 *
 * @apiNote 0x91
 **/
@EqualsAndHashCode(callSuper = false)
@Data
@ProtocolCmd(cmd = "0x91", value = "MT", version = "1.00")
public class MTCardBatchQueryUp extends MTBaseUpProtocolData {


    /**
     * 流水号 1-2
     */
    private short queryId;

    /**
     * 卡总数 3-3
     */
    private byte cardTotalNum;


    /**
     * 页码 4-4
     */
    private byte pageNum;

    /**
     * 分页大小 5-5
     */
    private byte pageSize;

    /**
     * 卡号列表 7-N
     */
    private List<String> cardSnList;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        this.queryId = in.readShortLE();
        this.cardTotalNum = in.readByte();
        this.pageNum = in.readByte();
        this.pageSize = in.readByte();
        // Byte 6 counts the card entries in this packet; the loop uses it, not cardTotalNum.
        // It is read as unsigned, so values of 128 and up count in full.
        int dataSize = in.readUnsignedByte();

        // The list is always created, so it is empty rather than null when no cards follow.
        cardSnList = new ArrayList<>();
        if (dataSize > 0) {
            for (int i = 0; i < dataSize; i++) {

                // Each entry is 4 bytes, so 3 cards take 12 bytes after the count.
                byte[] bytes = new byte[4];
                in.readBytes(bytes);
                String cardSn = DataPackUtil.bytes2hex(bytes);

                this.cardSnList.add(cardSn);

            }
        }

    }

}
