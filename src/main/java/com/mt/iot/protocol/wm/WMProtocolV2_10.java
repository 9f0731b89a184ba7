/*
 * WM protocol variant whose getVersion reports "2.10" instead of the base "2.00".
 */
package com.mt.iot.protocol.wm;

/**
 * WM协议版本为2.10
 */
public class WMProtocolV2_10 extends WMProtocol {

  public static final String PROTOCOL_VERSION_2_10 = "2.10";

  @Override
  public String getVersion() {
    return PROTOCOL_VERSION_2_10;
  }

}
