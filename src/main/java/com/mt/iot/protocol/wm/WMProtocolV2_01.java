/*
 * WM protocol variant whose getVersion reports "2.01" instead of the base "2.00".
 */
package com.mt.iot.protocol.wm;

/**
 * WM协议版本为2.01
 */
public class WMProtocolV2_01 extends WMProtocol {

  public static final String PROTOCOL_VERSION_2_01 = "2.01";

  @Override
  public String getVersion() {
    return PROTOCOL_VERSION_2_01;
  }

}
