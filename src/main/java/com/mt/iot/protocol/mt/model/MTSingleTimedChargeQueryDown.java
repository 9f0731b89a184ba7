/*
 * Query command 0x38 carrying one two-byte query ID; decode reads it from a Netty buffer and
 * encode appends it to an outgoing byte list, and the 0x39 reply echoes the same ID.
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
@ProtocolCmd(cmd = "0x38", version = "1.00", value = "MT")
public class MTSingleTimedChargeQueryDown extends MTBaseDownProtocolData {

  /**
   * 查询 ID（唯一标识）
   */
  private short queryId;

  @Override
  protected void decode(ByteBuf buf) throws DecodeException {
    // Signed little-endian read, so IDs above 32767 come out negative, e.g. 0xFF 0xFF gives -1.
    queryId = buf.readShortLE();
  }

  @Override
  public void encode(List<Byte> packDataList) {
    DataPackUtil.addShort(packDataList, queryId);
  }

}
