package com.mt.iot.enums;

/**
 * 桩端信息（传感器）数据类型，code 即 WM 3.00 0x800C 报文中的数据类型字节。
 * The type codes are given nowhere in this code base, so no constants are listed yet.
 */
public enum PileDataInfoTypeEnum {
    ;

    private Integer code;

    PileDataInfoTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
