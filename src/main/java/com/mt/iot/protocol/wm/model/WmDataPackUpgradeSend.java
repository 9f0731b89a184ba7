/*
 * Represents the platform's upgrade notice, which carries a software version, chunk count, chunk
 * size, CRC32 and total byte count. encode splits a major.minor version string into two
 * BCD-converted bytes and then writes the numeric fields after the trace id. decode reads the same
 * layout and rebuilds the version string from the two bytes with DataPackUtil.readBcdVersion.
 */
package com.mt.iot.protocol.wm.model;

import com.alibaba.fastjson2.JSON;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

/**
 * 升级通知（0x8030）（平台->终端）
 *
 */
@Data
@ProtocolCmd(cmd = "0x8030",
    value = "WM",
    version = "2.00"
)
@Slf4j
public class WmDataPackUpgradeSend extends MTBaseDownProtocolData {
    /**
     * 软件版本号 1~65535
     */
    private String softwareVersion;

    /**
     * 升级总包数 1~65535
     */
    private int separateTotalNum;

    /**
     *   分包包大小
     */
    private int separateSize;

    /**
     * CRC32校验
     */
    private int crc32CheckValue;

    /**
     * 升级包总字节数
     */
    private int totalPackByteNum;

    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        this.setTraceId(byteBuf.readShortLE());
        // Java evaluates arguments left to right, so the first byte read becomes the first
        // argument and the second byte the second.
        this.setSoftwareVersion(DataPackUtil.readBcdVersion(byteBuf.readByte(), byteBuf.readByte()));
        this.separateTotalNum = byteBuf.readUnsignedShortLE();
        this.separateSize = byteBuf.readUnsignedShortLE();
        this.crc32CheckValue = byteBuf.readIntLE();
        this.totalPackByteNum = byteBuf.readIntLE();
    }

    @Override
    public void encode(List<Byte> byteList) {
        DataPackUtil.addShort(byteList, this.getTraceId());
        // The version must split into exactly two dot-separated parts, such as "2.10". Any other
        // form is logged and rejected with a RuntimeException after the trace id has been added
        // but before any version byte.
        String[] versions = this.getSoftwareVersion().split("\\.");
        if (versions.length != 2) {
            log.info("软件版本号不符合要求 :{}", JSON.toJSONString(this));
            throw new RuntimeException("软件版本号不符合要求 :" + JSON.toJSONString(this));
        }
        // Byte.valueOf accepts only values from -128 to 127 and throws NumberFormatException for
        // anything else, so each version part must fit in a byte before it is passed to the BCD
        // helper.
        byteList.add(DataPackUtil.byte2bcdByte(Byte.valueOf(versions[0])));
        byteList.add(DataPackUtil.byte2bcdByte(Byte.valueOf(versions[1])));
        // The count and size are narrowed to two bytes, so values above 65535 lose their high
        // bits.
        DataPackUtil.addShort(byteList, (short) this.getSeparateTotalNum());
        DataPackUtil.addShort(byteList, (short) this.getSeparateSize());
        DataPackUtil.addInt(byteList, this.getCrc32CheckValue());
        DataPackUtil.addInt(byteList, this.getTotalPackByteNum());
    }
}
