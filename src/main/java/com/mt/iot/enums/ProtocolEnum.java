/*
 * Names each protocol by its start flag; MT is the only constant.
 */
package com.mt.iot.enums;

/**
 * 协议类型，code 即协议起始标志（BizBaseData.protocolType）
 */
public enum ProtocolEnum {
    MT("MT");

    private String code;

    ProtocolEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
