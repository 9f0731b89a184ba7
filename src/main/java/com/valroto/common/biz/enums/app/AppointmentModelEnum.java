/*
 * Two appointment modes, single and looping, each holding a string code read through getCode.
 */
package com.valroto.common.biz.enums.app;

/**
 * 预约方式，code 与预约类型的报文取值一致
 */
public enum AppointmentModelEnum {
    /** 单次预约 */
    SINGLE("0"),
    /** 循环（周期）预约 */
    LOOP("1");

    private String code;

    AppointmentModelEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
