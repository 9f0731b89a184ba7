/*
 * WM protocol variant whose getVersion reports "3.00" instead of the base "2.00".
 */
package com.mt.iot.protocol.wm;

/**
 * WM协议版本为3.00
 */
public class WMProtocolV3_00 extends WMProtocol {

  public static final String PROTOCOL_VERSION_3_00 = "3.00";

  @Override
  public String getVersion() {
    return PROTOCOL_VERSION_3_00;
  }

}
