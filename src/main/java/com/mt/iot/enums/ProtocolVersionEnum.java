package com.mt.iot.enums;

/**
 * 协议版本。MT 帧头不带版本号，按 V_1_0 解析；其 code 与 MT 报文注册的版本 "1.00" 一致。
 */
public enum ProtocolVersionEnum {
    V_1_0("1.00");

    private String code;

    ProtocolVersionEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
