/*
 * Models the platform's reply carrying one upgrade chunk: the chunk number, a CRC field, a
 * two-byte length and the raw chunk bytes. encode writes these in that order after the trace id,
 * and decode reads the same layout, using the length to size the payload.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;

/**
 * 分包下载数据应答消息（0x8031）（平台->终端）
 *
 */
@Data
@ProtocolCmd(cmd = "0x8031",
    value = "WM",
    version = "2.00"
)
public class WmDataPackUpgradeDownloadDataResp extends MTBaseDownProtocolData {
    /**
     * 分包序号 1~65535
     */
    private int separateSn;

    /**
     * CRC32校验 暂保留
     */
    private int crc32CheckValue;

    /**
     * 分包包总字节数
     */
    private int separateDataLength;

    /**
     * 分包包内容
     */
    private byte[] separateData;

    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        this.setTraceId(byteBuf.readShortLE());
        this.separateSn = byteBuf.readUnsignedShortLE();
        this.crc32CheckValue = byteBuf.readIntLE();
        // This length decides how many payload bytes follow, and a zero length leaves separateData
        // null.
        this.separateDataLength = byteBuf.readUnsignedShortLE();
        if (this.separateDataLength > 0) {
            byte[] bytes = new byte[this.separateDataLength];
            byteBuf.readBytes(bytes);
            this.separateData = bytes;
        }
    }

    @Override
    public void encode(List<Byte> byteList) {
        DataPackUtil.addShort(byteList, this.getTraceId());
        // The cast keeps the low 16 bits, so 65535 goes out as FF FF, which an unsigned read turns
        // back into 65535.
        DataPackUtil.addShort(byteList, (short) this.getSeparateSn());
        DataPackUtil.addInt(byteList, this.getCrc32CheckValue());
        // The length is taken from the field, not from separateData.length, so the caller must
        // keep the two equal.
        DataPackUtil.addShort(byteList, (short) this.getSeparateDataLength());
        byte[] bytes = this.getSeparateData();
        // separateData must be non-null here, with an empty array meaning no payload.
        for (byte b : bytes) {
            byteList.add(b);
        }
    }
}
