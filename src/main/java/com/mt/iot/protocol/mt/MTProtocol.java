/*
 * Describes the MT charging-pile protocol to the generic ChargeProtocol layer. The constructor
 * registers the flag MT and version 1.00 with the parent class. The three package getters name
 * where the MT handlers and data models live: one package for both up and down handlers, and a
 * separate one for models. The CMD constants are the protocol's command codes written as hex text,
 * and MTProtocolV2_00 reuses all of this while reporting a different version.
 */
package com.mt.iot.protocol.mt;

import com.mt.iot.protocol.ChargeProtocol;

import java.util.Arrays;
import java.util.List;

/**
 * @Description 充电桩协议实体类
 */
public class MTProtocol extends ChargeProtocol {

    /**
     * Passed to the parent constructor together with the version. MTProtocolV2_00 inherits this
     * flag unchanged.
     */
    public static final String PROTOCOL_FLAG = "MT";

    /**
     * 协议版本号
     */
    public static final String PROTOCOL_VERSION = "1.00";

    /**
     * Command codes are kept as text, each as 0x followed by two uppercase hex digits. The set has
     * gaps: for example, nothing is defined from 0x09 to 0x0F or from 0x1D to 0x31. A code missing
     * from this list has no named constant in this class.
     */
    public static final String CMD_0x01 = "0x01";
    public static final String CMD_0x02 = "0x02";
    public static final String CMD_0x03 = "0x03";
    public static final String CMD_0x04 = "0x04";
    public static final String CMD_0x05 = "0x05";
    public static final String CMD_0x06 = "0x06";
    public static final String CMD_0x07 = "0x07";
    public static final String CMD_0x08 = "0x08";
    public static final String CMD_0x10 = "0x10";
    public static final String CMD_0x11 = "0x11";
    public static final String CMD_0x12 = "0x12";
    public static final String CMD_0x13 = "0x13";
    public static final String CMD_0x14 = "0x14";
    public static final String CMD_0x15 = "0x15";
    public static final String CMD_0x16 = "0x16";
    public static final String CMD_0x17 = "0x17";
    public static final String CMD_0x18 = "0x18";
    public static final String CMD_0x19 = "0x19";
    public static final String CMD_0x1A = "0x1A";
    public static final String CMD_0x1B = "0x1B";
    public static final String CMD_0x1C = "0x1C";
    public static final String CMD_0x32 = "0x32";
    public static final String CMD_0x33 = "0x33";
    public static final String CMD_0x36 = "0x36";
    public static final String CMD_0x37 = "0x37";
    public static final String CMD_0x38 = "0x38";
    public static final String CMD_0x39 = "0x39";
    public static final String CMD_0x3A = "0x3A";
    public static final String CMD_0x3B = "0x3B";
    public static final String CMD_0x3C = "0x3C";
    public static final String CMD_0x3D = "0x3D";
    public static final String CMD_0x3E = "0x3E";
    public static final String CMD_0x3F = "0x3F";
    public static final String CMD_0x50 = "0x50";
    public static final String CMD_0x51 = "0x51";
    public static final String CMD_0x52 = "0x52";
    public static final String CMD_0x53 = "0x53";
    public static final String CMD_0x54 = "0x54";
    public static final String CMD_0x55 = "0x55";
    public static final String CMD_0x56 = "0x56";
    public static final String CMD_0x57 = "0x57";
    public static final String CMD_0x80 = "0x80";
    public static final String CMD_0x81 = "0x81";
    public static final String CMD_0x82 = "0x82";
    public static final String CMD_0x83 = "0x83";
    public static final String CMD_0x84 = "0x84";
    public static final String CMD_0x85 = "0x85";
    public static final String CMD_0x86 = "0x86";
    public static final String CMD_0x87 = "0x87";
    public static final String CMD_0x88 = "0x88";
    public static final String CMD_0x89 = "0x89";
    public static final String CMD_0x8A = "0x8A";
    public static final String CMD_0x8B = "0x8B";
    public static final String CMD_0x8C = "0x8C";
    public static final String CMD_0x8D = "0x8D";
    public static final String CMD_0x8E = "0x8E";
    public static final String CMD_0x8F = "0x8F";
    public static final String CMD_0x90 = "0x90";
    public static final String CMD_0x91 = "0x91";
    public static final String CMD_0xA0 = "0xA0";
    public static final String CMD_0xA1 = "0xA1";
    public static final String CMD_0xA2 = "0xA2";
    public static final String CMD_0xA3 = "0xA3";
    public static final String CMD_0xA4 = "0xA4";
    public static final String CMD_0xA7 = "0xA7";
    public static final String CMD_0xA8 = "0xA8";
    public static final String CMD_0xA9 = "0xA9";
    public static final String CMD_0xAA = "0xAA";
    public static final String CMD_0xAB = "0xAB";
    public static final String CMD_0xD7 = "0xD7";
    public static final String CMD_0xD8 = "0xD8";
    public static final String CMD_0xE2 = "0xE2";
    public static final String CMD_0xE3 = "0xE3";
    public static final String CMD_0xE4 = "0xE4";
    public static final String CMD_0xE5 = "0xE5";
    public static final String CMD_0xE6 = "0xE6";
    public static final String CMD_0xE7 = "0xE7";
    public static final String CMD_0xE8 = "0xE8";
    public static final String CMD_0xE9 = "0xE9";
    public static final String CMD_0xEA = "0xEA";
    public static final String CMD_0xEB = "0xEB";
    public static final String CMD_0xEE = "0xEE";
    public static final String CMD_0xEF = "0xEF";
    public static final String CMD_0xF0 = "0xF0";
    public static final String CMD_0xF1 = "0xF1";

    /**
     * The flag and version are fixed here. MTProtocolV2_00 reports its own version by overriding
     * getVersion rather than through a different constructor call.
     */
    public MTProtocol() {
        super(PROTOCOL_FLAG, PROTOCOL_VERSION);
    }

    /**
     * Up and down handlers share one package, which is why MTAcChargeDataUpHandler and
     * MTCardBatchQueryDownHandler sit side by side. Arrays.asList returns a fixed-size list, so
     * callers cannot add or remove entries.
     */
    @Override
    public List<String> getUpHandlerPkg() {
        return Arrays.asList("com.mt.iot.protocol.mt.handler");
    }

    /**
     * Returns the same package as getUpHandlerPkg. A down handler placed in any other package
     * would need that package added here.
     */
    @Override
    public List<String> getDownHandlerPkg() {
        return Arrays.asList("com.mt.iot.protocol.mt.handler");
    }

    /**
     * Model classes such as MTChargeOrderUp and MTCardBatchQueryDown come from this package, which
     * is separate from the handlers.
     */
    @Override
    public List<String> getProtocolDataPkg() {
        return Arrays.asList("com.mt.iot.protocol.mt.model");
    }


}
