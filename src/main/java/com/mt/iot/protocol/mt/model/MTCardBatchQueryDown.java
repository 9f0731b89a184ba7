/*
 * Carries the 0x90 paged card query sent to a pile; decode and encode share one four-byte layout
 * of serial number, page number and page size.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 平台查询卡内金额和总电量数据（启动批量查询卡内余额和电量）
 *
 * @apiNote 0x90
 **/
@EqualsAndHashCode(callSuper = false)
@Data
@ProtocolCmd(cmd = "0x90", value = "MT", version = "1.00")
public class MTCardBatchQueryDown extends MTBaseDownProtocolData {

    /**
     * 流水号 1-2
     */
    private short queryId;

    /**
     * 页码 3-3
     */
    private byte pageNum;

    /**
     * 分页大小 4-4
     */
    private byte pageSize;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        // queryId is read little-endian, while encode writes it through DataPackUtil.addShort, so
        // both must use the same byte order for a round trip.
        this.queryId = in.readShortLE();
        // pageNum and pageSize stay signed bytes, so wire values above 127 appear negative.
        this.pageNum = in.readByte();
        this.pageSize = in.readByte();
    }

    @Override
    public void encode(List<Byte> body) {
        DataPackUtil.addShort(body, this.queryId);
        body.add(this.pageNum);
        body.add(this.pageSize);
    }

}
