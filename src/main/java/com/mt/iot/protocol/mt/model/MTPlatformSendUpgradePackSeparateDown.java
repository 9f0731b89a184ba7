/*
 * Models one segment of an upgrade file sent down as command 0xA3: a two-byte version, segment
 * number, CRC32 value, data length, then the data itself. decode reads these fields in that order
 * from a Netty buffer and encode appends them in the same order, so the two methods must stay in
 * step.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 平台分包下发升级文件指令
 *
 * @see com.mt.iot.protocol.mt.MTBaseDownProtocolData
 */
@Data
@NoArgsConstructor
@ProtocolCmd(cmd = "0xA3", version = "1.00", value = "MT")
public class MTPlatformSendUpgradePackSeparateDown extends MTBaseDownProtocolData {

  /**
   * 软件版本
   */
  private String softwareVersion;

  /**
   * 分包数据包序号
   */
  private int separateSn;

  /**
   * 4字节的CRC32校验值
   */
  private int crc32CheckValue;

  /**
   * 整个分包的数据长度
   */
  private int separateDataLength;

  /**
   * 升级包数据
   */
  private byte[] separateData;

  @Override protected void decode(ByteBuf buf) throws DecodeException {
    softwareVersion = buf.readUnsignedByte() + "." + buf.readUnsignedByte();
    // Unsigned little-endian, so 0 to 65535.
    separateSn = buf.readUnsignedShortLE();
    // Read as a signed int, so a checksum with its top bit set comes out negative but keeps all 32
    // bits.
    crc32CheckValue = buf.readIntLE();
    separateDataLength = buf.readUnsignedShortLE();
    // The length field sizes the array, so at most 65535 bytes, and readBytes throws if the buffer
    // holds fewer readable bytes than that.
    byte[] separateData = new byte[separateDataLength];
    buf.readBytes(separateData);
    this.separateData = separateData;
  }

  @Override public void encode(List<Byte> packDataList) {
    // Each version part goes out as its low byte, e.g. "1.2" gives 0x01 0x02, and any other shape
    // writes 0 0.
    String[] split = softwareVersion.split(("\\."));
    if (split.length == 2) {
      packDataList.add((byte) Integer.parseInt(split[0]));
      packDataList.add((byte) Integer.parseInt(split[1]));
    } else {
      packDataList.add(Byte.valueOf("0"));
      packDataList.add(Byte.valueOf("0"));
    }

    // The cast keeps the low 16 bits, so values 32768 to 65535 read by decode go out unchanged.
    DataPackUtil.addShort(packDataList, (short) separateSn);
    DataPackUtil.addInt(packDataList, crc32CheckValue);
    // The length written comes from separateDataLength, not from separateData.length, so both must
    // be set to agree.
    DataPackUtil.addShort(packDataList, (short) separateDataLength);

    for (byte b : separateData) {
      packDataList.add(b);
    }
  }
}
