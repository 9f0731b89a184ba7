/*
 * Soft restart command 0xEA whose only payload is a two-byte set ID; decode reads it from a Netty
 * buffer and encode appends it to an outgoing byte list, and the 0xEB reply returns the same ID.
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
 * 充电桩软重启指令 . 下行帧设置 id
 *
 * @see com.mt.iot.protocol.mt.MTBaseDownProtocolData
 */
@Data
@NoArgsConstructor
@ProtocolCmd(cmd = "0xEA", version = "1.00", value = "MT")
public class MTSoftRestartDown extends MTBaseDownProtocolData {

  /**
   * 软重启操作标识
   */
  private short setId;

  @Override protected void decode(ByteBuf buf) throws DecodeException {
    // Signed little-endian read, e.g. bytes 0x01 0x00 give setId 1.
    setId = buf.readShortLE();
  }

  @Override public void encode(List<Byte> packDataList) {
    DataPackUtil.addShort(packDataList, setId);
  }

}
