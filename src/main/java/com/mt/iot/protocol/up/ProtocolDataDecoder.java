/*
 * Contract for protocol data objects that populate their own fields from bytes.
 */
package com.mt.iot.protocol.up;

import com.mt.iot.protocol.exception.DecodeException;

public interface ProtocolDataDecoder {

  void fromBytes(byte[] data) throws DecodeException, IllegalAccessException, InstantiationException;

}
