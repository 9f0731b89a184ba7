/*
 * Result codes for a stop-charge reply, looked up by value through getStopChargeResultEnum. The
 * codes run 0 to 4, plus 111 for a mode mismatch.
 */
package com.mt.iot.enums;

public enum StopChargeResultEnum {
    ACCEPT(0, "接受"),
    ORDER_CODE_INCONSISTENT(1, "订单号不一致"),
    FAIL(2, "失败"),
    EQUIPMENT_NO_MISMATCH(3,"设备编号不匹配"),
    NOT_ON_CHARGE(4, "枪未处于充电状态"),
    MODE_NOT_MATCH(111,"模式不匹配");
    private Integer code;
    private String desc;

    StopChargeResultEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Linear scan comparing unboxed ints: 3 gives EQUIPMENT_NO_MISMATCH and 5 gives null. A null
     * argument throws NullPointerException when it is unboxed.
     */
    public static StopChargeResultEnum getStopChargeResultEnum(Integer code) {
        for(StopChargeResultEnum stopChargeResultEnum : StopChargeResultEnum.values()) {
            if (stopChargeResultEnum.getCode().intValue() == code.intValue()) {
                return stopChargeResultEnum;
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
