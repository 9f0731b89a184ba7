/*
 * Decodes the 0xEB reply to a soft restart: the set ID from the matching 0xEA command, then one
 * result byte. Only decode is defined here.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 充电桩软重启指令 . 上行帧返回 id 和操作结果
 *
 * @see com.mt.iot.protocol.mt.MTBaseUpProtocolData
 */
@Data
@NoArgsConstructor
@ProtocolCmd(cmd = "0xEB", version = "1.00", value = "MT")
public class MTSoftRestartUp extends MTBaseUpProtocolData {
  /**
   * 软重启操作标识.软重启操作标识，对应下行帧中的 id
   */
  private short setId;

  /**
   * 软重启操作结果
   */
  private byte result;

  @Override
  protected void decode(ByteBuf buf) throws DecodeException {
    setId = buf.readShortLE();
    // The result byte follows the two ID bytes and is read signed.
    result = buf.readByte();
  }

}
