/*
 * MT protocol variant with the same flag, command codes and packages that reports version 2.00
 * instead of 1.00.
 */
package com.mt.iot.protocol.mt;

public class MTProtocolV2_00 extends MTProtocol {

    /**
     * 协议版本号
     */
    public static final String PROTOCOL_VERSION_2_00 = "2.00";

    @Override
    public String getVersion() {
        return PROTOCOL_VERSION_2_00;
    }

}
