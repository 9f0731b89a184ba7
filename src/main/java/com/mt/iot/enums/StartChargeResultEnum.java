/*
 * Maps the integer result codes of a start-charge reply to constants that each carry a code and a
 * Chinese description; getStartChargeResultEnum turns a raw code back into its constant.
 */
package com.mt.iot.enums;

public enum StartChargeResultEnum
{
    ACCEPT(0, "接受"),
    PILE_NOT_CONNECT(101, "充电桩未连接"),
    PILE_FAULT(102, "充电桩故障"),
    PILE_IS_CHARGING(103, "充电桩正在充电"),
    RATE_MODEL_NOT_EXIST(104, "计费模型不存在"),
    RATE_MODEL_CHECK_ANOMALY(105, "计费模型校验异常"),
    ILLEGAL_TIMING(106, "定时时间非法"),
    NOT_CONTROL_MODEL(107, "非受控模式"),
    OTHER(108, "其他"),
    EQUIPMENT_NO_MISMATCH(109,"设备编号不匹配"),
    EQUIPMENT_OFFLINE(110,"设备离线"),
    PILE_LOCK(111,"充电桩锁定"),
    PILE_REFUSE(112,"桩拒绝"),
    MODE_NOT_MATCH(113,"模式不匹配");
    private Integer code;
    private String desc;

    StartChargeResultEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans values() in declaration order and compares unboxed ints, so the first matching
     * constant wins. An unknown code such as 100 returns null, and a null code throws
     * NullPointerException on unboxing.
     */
    public static StartChargeResultEnum getStartChargeResultEnum(Integer code) {
        for(StartChargeResultEnum startChargeResultEnum : StartChargeResultEnum.values()) {
            if (startChargeResultEnum.getCode().intValue() == code.intValue()) {
                return startChargeResultEnum;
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
