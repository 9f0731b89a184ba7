/*
 * Decodes the 0x3F reply to a schedule delete: a little-endian two-byte ID echoing the request,
 * then one result byte.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.Data;

@Data
@ProtocolCmd(cmd = "0x3F", version = "1.00", value = "MT")
public class MTSingleTimingChargeDelUp extends MTBaseUpProtocolData {

  /**
   * 删除 ID（对应下行中的 ID）
   */
  private short operationId;

  /**
   * 删除结果
   */
  private byte operationResult;

  @Override
  protected void decode(ByteBuf buf) throws DecodeException {
    operationId = buf.readShortLE();
    // Read as a signed byte, so raw values above 127 come out negative.
    operationResult = buf.readByte();
  }
}
