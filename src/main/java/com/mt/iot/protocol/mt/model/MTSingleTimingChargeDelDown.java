/*
 * Delete command 0x3E for a timed-charge schedule, carrying one two-byte operation ID; decode
 * reads it little-endian and encode appends it through DataPackUtil.addShort.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;

@Data
@ProtocolCmd(cmd = "0x3E", version = "1.00", value = "MT")
public class MTSingleTimingChargeDelDown extends MTBaseDownProtocolData {

  /**
   * 删除 ID（唯一标识）
   */
  private short operationId;

  @Override
  protected void decode(ByteBuf buf) throws DecodeException {
    operationId = buf.readShortLE();
  }

  @Override
  public void encode(List<Byte> packDataList) {
    // The 0x3F reply echoes this ID, which is how a response is tied to this request.
    DataPackUtil.addShort(packDataList, operationId);
  }
}
