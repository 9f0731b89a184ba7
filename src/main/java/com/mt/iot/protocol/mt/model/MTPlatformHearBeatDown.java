/*
 * Carries the two-byte heartbeat serial number of command 0x06: decode reads it from a Netty
 * buffer and encode appends it to an outgoing byte list.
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

@Data
@NoArgsConstructor
@ProtocolCmd(cmd = "0x06", version = "1.00", value = "MT")
public class MTPlatformHearBeatDown extends MTBaseDownProtocolData {
  /**
   * 服务器返回的序列号与上传保持一致
   */
  private int platformHearBeatSerialNumber;

  @Override protected void decode(ByteBuf buf) throws DecodeException {
    // Read as an unsigned little-endian short, so the value is always 0 to 65535, e.g. bytes 0x34
    // 0x12 give 4660.
    platformHearBeatSerialNumber = buf.readUnsignedShortLE();
  }

  @Override public void encode(List<Byte> packDataList) {
    // The width of 2 matches the two bytes decode consumes.
    byte[] bytes = DataPackUtil.getIntegerBytes(platformHearBeatSerialNumber, 2);

    for (int i = 0; i < bytes.length; i++) {
      packDataList.add(bytes[i]);
    }
  }
}
