/*
 * Holds the four tariff periods with the rate numbers 0 to 3 that frames carry; no reverse lookup
 * exists.
 */
package com.mt.iot.enums;

/**
 * 电价时段类型，code 即报文中的费率号
 */
public enum PowerRateTypeEnum {
    /** 尖 */
    POINT(0),
    /** 峰 */
    PEAK(1),
    /** 平 */
    FLAT(2),
    /** 谷 */
    VALLEY(3);

    private Integer code;

    PowerRateTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
