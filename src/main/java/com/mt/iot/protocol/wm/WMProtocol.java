/*
 * Describes the WM charging protocol at version "2.00". It passes its flag and version to
 * ChargeProtocol, keeps every WM command code as a hex string constant, and names the packages
 * where WM handlers and data models live. Version subclasses such as WMProtocolV2_01 change only
 * what getVersion reports.
 */
package com.mt.iot.protocol.wm;

import com.mt.iot.protocol.ChargeProtocol;

import java.util.Arrays;
import java.util.List;

public class WMProtocol extends ChargeProtocol {

  // 协议标识
  public static final String PROTOCOL_FLAG = "WM";


  // 协议版本号
  public static final String PROTOCOL_VERSION = "2.00";

  /**
   * Subclasses run this constructor too, so ChargeProtocol always receives "2.00" even when an
   * overridden getVersion reports another version.
   */
  public WMProtocol() {
    super(PROTOCOL_FLAG, PROTOCOL_VERSION);
  }

  /**
   * Command codes are kept as text such as "0x0001", not numbers, so they must be compared as
   * strings. The hex digits are uppercase, so "0x001a" would not equal CMD_0x001A.
   */
  public static final String CMD_0x0001 = "0x0001";
  public static final String CMD_0x0002 = "0x0002";
  public static final String CMD_0x0005 = "0x0005";
  public static final String CMD_0x0006 = "0x0006";
  public static final String CMD_0x0007 = "0x0007";
  public static final String CMD_0x0008 = "0x0008";
  public static final String CMD_0x000A = "0x000A";
  public static final String CMD_0x000B = "0x000B";
  public static final String CMD_0x000C = "0x000C";
  public static final String CMD_0x0010 = "0x0010";
  public static final String CMD_0x0011 = "0x0011";
  public static final String CMD_0x0012 = "0x0012";
  public static final String CMD_0x0013 = "0x0013";
  public static final String CMD_0x0014 = "0x0014";
  public static final String CMD_0x0015 = "0x0015";
  public static final String CMD_0x0016 = "0x0016";
  public static final String CMD_0x0017 = "0x0017";
  public static final String CMD_0x0018 = "0x0018";
  public static final String CMD_0x0019 = "0x0019";
  public static final String CMD_0x001A = "0x001A";
  public static final String CMD_0x001B = "0x001B";
  public static final String CMD_0x001C = "0x001C";
  public static final String CMD_0x001D = "0x001D";
  public static final String CMD_0x001E = "0x001E";
  public static final String CMD_0x0020 = "0x0020";
  public static final String CMD_0x0021 = "0x0021";
  public static final String CMD_0x0022 = "0x0022";
  public static final String CMD_0x0023 = "0x0023";
  public static final String CMD_0x0024 = "0x0024";
  public static final String CMD_0x0025 = "0x0025";
  public static final String CMD_0x0026 = "0x0026";
  public static final String CMD_0x0027 = "0x0027";
  public static final String CMD_0x0028 = "0x0028";
  public static final String CMD_0x0029 = "0x0029";
  public static final String CMD_0x002B = "0x002B";
  public static final String CMD_0x002C = "0x002C";
  public static final String CMD_0x002D = "0x002D";
  public static final String CMD_0x002E = "0x002E";
  public static final String CMD_0x002F = "0x002F";
  public static final String CMD_0x0030 = "0x0030";
  public static final String CMD_0x0031 = "0x0031";
  public static final String CMD_0x0032 = "0x0032";
  public static final String CMD_0x0033 = "0x0033";
  public static final String CMD_0x0034 = "0x0034";
  public static final String CMD_0x0040 = "0x0040";

  /**
   * Each 0x8xxx code here matches a 0x0xxx code above with its top bit set; for example, 0x8001
   * matches 0x0001. Not every 0x0xxx code has such a partner: 0x0015, 0x001A, 0x0026 and 0x0034
   * have none.
   */
  public static final String CMD_0x8001 = "0x8001";
  public static final String CMD_0x8002 = "0x8002";
  public static final String CMD_0x8005 = "0x8005";
  public static final String CMD_0x8006 = "0x8006";
  public static final String CMD_0x8007 = "0x8007";
  public static final String CMD_0x8008 = "0x8008";
  public static final String CMD_0x800A = "0x800A";
  public static final String CMD_0x800B = "0x800B";
  public static final String CMD_0x800C = "0x800C";
  public static final String CMD_0x8010 = "0x8010";
  public static final String CMD_0x8011 = "0x8011";
  public static final String CMD_0x8012 = "0x8012";
  public static final String CMD_0x8013 = "0x8013";
  public static final String CMD_0x8014 = "0x8014";
  public static final String CMD_0x8016 = "0x8016";
  public static final String CMD_0x8017 = "0x8017";
  public static final String CMD_0x8018 = "0x8018";
  public static final String CMD_0x8019 = "0x8019";
  public static final String CMD_0x801B = "0x801B";
  public static final String CMD_0x801C = "0x801C";
  public static final String CMD_0x801D = "0x801D";
  public static final String CMD_0x801E = "0x801E";
  public static final String CMD_0x8020 = "0x8020";
  public static final String CMD_0x8021 = "0x8021";
  public static final String CMD_0x8022 = "0x8022";
  public static final String CMD_0x8023 = "0x8023";
  public static final String CMD_0x8024 = "0x8024";
  public static final String CMD_0x8025 = "0x8025";
  public static final String CMD_0x8027 = "0x8027";
  public static final String CMD_0x8028 = "0x8028";
  public static final String CMD_0x8029 = "0x8029";
  public static final String CMD_0x802B = "0x802B";
  public static final String CMD_0x802C = "0x802C";
  public static final String CMD_0x802D = "0x802D";
  public static final String CMD_0x802E = "0x802E";
  public static final String CMD_0x802F = "0x802F";
  public static final String CMD_0x8030 = "0x8030";
  public static final String CMD_0x8031 = "0x8031";
  public static final String CMD_0x8032 = "0x8032";
  public static final String CMD_0x8033 = "0x8033";
  public static final String CMD_0x8040 = "0x8040";

  /**
   * Down and up handlers share one package, which is why this method and getUpHandlerPkg return
   * the same name. WMAlarmDownHandler and WMAlarmUpHandler both live there.
   */
  @Override
  public List<String> getDownHandlerPkg() {
    // Arrays.asList returns a fixed-size list, so callers cannot add packages to it.
    return Arrays.asList("com.mt.iot.protocol.wm.handler");
  }

  /**
   * This is the same single package as getDownHandlerPkg; the up and down handler classes are
   * separated by type, not by package.
   */
  @Override
  public List<String> getUpHandlerPkg() {
    return Arrays.asList("com.mt.iot.protocol.wm.handler");
  }

  /**
   * This package holds the WM data classes (WmDataPack...) that the handlers convert to and from.
   */
  @Override
  public List<String> getProtocolDataPkg() {
    return Arrays.asList("com.mt.iot.protocol.wm.model");
  }

}
