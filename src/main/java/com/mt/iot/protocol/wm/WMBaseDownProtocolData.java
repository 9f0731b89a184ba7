/*
 * Downstream WM base: subclasses append bytes to a list in encode, and toBytes copies that list
 * into an array.
 */
package com.mt.iot.protocol.wm;

import com.mt.iot.protocol.down.BaseDownProtocolData;
import com.mt.iot.protocol.exception.EncodeException;

import java.util.ArrayList;
import java.util.List;

/**
 * WM基类
 */
public abstract class WMBaseDownProtocolData extends BaseDownProtocolData {

  public abstract void encode(List<Byte> data);

  @Override
  public byte[] toBytes() throws EncodeException {
    List<Byte> list = new ArrayList<>();
    encode(list);
    // Byte list is unboxed one element at a time because List<Byte> has no direct primitive-array
    // conversion.
    int size = list.size();
    byte[] data = new byte[size];
    for (int i = 0; i < size; i++) {
      data[i] = list.get(i);
    }
    return data;
  }
}
