/*
 * Decodes the pile's upstream request for one chunk of a split upgrade package (command 0xA2). It
 * reads the version, then the total chunk count and the requested chunk's sequence number.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.Data;

@Data
@ProtocolCmd(cmd = "0xA2", value = "MT", version = "1.00")
public class MTPileRequestUpgradePackSeparateUp extends MTBaseUpProtocolData {
    private String softwareVersion; // 要更新的软件的版本号
    private int separateTotalNum; // 数据包总个数
    private int separateSn; // 数据包序号

    @Override
    protected void decode(ByteBuf bb) throws DecodeException {
        // Each part is an unsigned byte joined with ".", so bytes 1 and 12 give "1.12".
        this.softwareVersion = bb.readUnsignedByte() + "." + bb.readUnsignedByte(); // 要更新的软件版本号
        // Unsigned little-endian, 0..65535.
        this.separateTotalNum = bb.readUnsignedShortLE(); // 数据包总个数
        this.separateSn = bb.readUnsignedShortLE(); // 数据包序号
    }
}
