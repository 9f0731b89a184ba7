/*
 * Pairs single and periodic reservations with codes 0 and 1; there is no lookup from code.
 */
package com.mt.iot.enums;

/**
 * 预约类型，code 即报文中的预约类型
 */
public enum TimingTypeEnum {
    /** 单次预约 */
    SINGLE(0),
    /** 周期预约 */
    PERIODIC(1);

    private Integer code;

    TimingTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
