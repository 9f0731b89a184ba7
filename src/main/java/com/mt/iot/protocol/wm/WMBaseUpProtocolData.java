/*
 * Upstream WM base: fromBytes wraps the array in a Netty ByteBuf and hands it to the subclass
 * decode.
 */
package com.mt.iot.protocol.wm;

import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.up.BaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * WM基类
 */
public abstract class WMBaseUpProtocolData extends BaseUpProtocolData {

  protected abstract void decode(ByteBuf data) throws DecodeException;

  @Override
  public void fromBytes(byte[] data) throws DecodeException {
    ByteBuf buf = Unpooled.wrappedBuffer(data);
    try {
      decode(buf);
    } finally {
      // Release runs in finally, so the buffer is freed even when decode throws DecodeException.
      buf.release();
    }
  }
}
