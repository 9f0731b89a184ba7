/*
 * Alarm level of a pile: 0 normal, 1 alarm, 2 fault. The level is resolved from its code by a
 * linear scan.
 */
package com.mt.iot.enums;

public enum PileAlarmStatusEnum {
    /**正常*/
    NORMAL(0,"正常"),
    /**告警*/
    ALARM(1,"告警"),
    /**故障*/
    FAULT(2,"故障");

    private Integer code;
    private String desc;

    PileAlarmStatusEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * code must not be null, because intValue() is called on it. Codes other than 0 to 2, such as
     * 3, return null.
     */
    public static PileAlarmStatusEnum getPileAlarmStatusEnum(Integer code) {
        for (PileAlarmStatusEnum pase : PileAlarmStatusEnum.values()) {
            if (pase.getCode().intValue() == code.intValue()) {
                return pase;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
