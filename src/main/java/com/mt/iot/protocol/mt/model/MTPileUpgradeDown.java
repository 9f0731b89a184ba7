package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import lombok.Data;

import java.util.List;

/**
 * Upgrade notice, command 0xA0. The body is 12 bytes: version 2, packet count 2, checksum 4 and
 * total size 4.
 */
@Data
@ProtocolCmd(cmd = "0xA0", value = "MT", version = "1.00")
public class MTPileUpgradeDown extends MTBaseDownProtocolData {
    private String softwareVersion; // 要更新的软件的版本号 Byte[2] 代表主版本号.代表子版本号
    private int separateTotalNum; // 要更新的软件进行数据包拆分的总个数 Word
    private int crc32CheckValue; // 校验值 DWord
    private int totalPackByteNum; // 更新软件的总字节数 DWord

    @Override
    public void encode(List<Byte> bs) {
        // softwareVersion must be non-null here. Only a value with exactly one dot is encoded.
        // Anything else is sent as 0.0.
        String[] strs = this.softwareVersion.split("\\.");
        if (strs.length == 2) {
            // Each part is parsed as an int and its low 8 bits are written, so parts up to 255
            // produced by decode are encoded as unsigned bytes.
            bs.add((byte) Integer.parseInt(strs[0])); // 版本号主
            bs.add((byte) Integer.parseInt(strs[1])); // 版本号子
        } else {
            bs.add((byte) 0x00); // 版本号主
            bs.add((byte) 0x00); // 版本号子
        }
        // The cast keeps the low 16 bits, so a count of 65535 is written as the same bits as -1.
        DataPackUtil.addShort(bs, ((short) this.separateTotalNum)); // 拆分总数
        DataPackUtil.addInt(bs, this.crc32CheckValue); // 校验值
        DataPackUtil.addInt(bs, this.totalPackByteNum); // 更新软件总字节数
    }

    @Override
    protected void decode(ByteBuf bb) throws DecodeException {
        this.softwareVersion = bb.readUnsignedByte() + "." + bb.readUnsignedByte(); // 要更新的软件版本号
        this.separateTotalNum = bb.readUnsignedShortLE(); // 数据包总个数
        // Read as a signed int, so a checksum with its top bit set appears negative.
        this.crc32CheckValue = bb.readIntLE(); // 校验值
        this.totalPackByteNum = bb.readIntLE(); // 更新软件总字节数
    }

}
