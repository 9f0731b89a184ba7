package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 平台取消指定ID版本的升级指令
 *
 * @see com.mt.iot.protocol.mt.MTBaseDownProtocolData
 */
@Data
@NoArgsConstructor
@ProtocolCmd(cmd = "0xA7", version = "1.00", value = "MT")
public class MTPlatformCancelUpgradeDown extends MTBaseDownProtocolData {

  /**
   * 取消指定ID版本
   */
  private String softwareVersion;

  /**
   * Reads two unsigned bytes as "major.minor", so bytes 1 and 2 give "1.2" and each part is in the
   * range 0 to 255.
   */
  @Override protected void decode(ByteBuf buf) throws DecodeException {
    softwareVersion = buf.readUnsignedByte() + "." + buf.readUnsignedByte();
  }

  /**
   * Each part is parsed as an int and sent as its low byte, so 0 to 255 round-trip. Any other shape of
   * version is sent as 0.0.
   */
  @Override public void encode(List<Byte> packDataList) {
    // The dot is escaped because split takes a regular expression.
    String[] split = softwareVersion.split(("\\."));
    if (split.length == 2) {
      packDataList.add((byte) Integer.parseInt(split[0]));
      packDataList.add((byte) Integer.parseInt(split[1]));
    } else {
      packDataList.add(Byte.valueOf("0"));
      packDataList.add(Byte.valueOf("0"));
    }
  }
}
