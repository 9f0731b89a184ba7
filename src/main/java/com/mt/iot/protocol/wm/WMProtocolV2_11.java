/*
 * WM protocol variant whose getVersion reports "2.11" instead of the base "2.00".
 */
package com.mt.iot.protocol.wm;

/**
 * WM协议版本为2.11
 */
public class WMProtocolV2_11 extends WMProtocol {

  public static final String PROTOCOL_VERSION_2_11 = "2.11";

  @Override
  public String getVersion() {
    return PROTOCOL_VERSION_2_11;
  }

}
