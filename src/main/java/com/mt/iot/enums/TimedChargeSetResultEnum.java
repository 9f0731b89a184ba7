/*
 * Result codes for a timed-charge setting reply. 0 succeeds, 1 to 16 name task, storage,
 * parameter, pile, timing and rate failures, and 111 marks a mode mismatch.
 */
package com.mt.iot.enums;

public enum TimedChargeSetResultEnum {
    SUCCESS(0, "成功"),
    SCHEDULED_TASK_NOT_EXIST(1, "定时任务不存在"),
    STORAGE_FAILED(2, "存储失败"),
    PARAMS_ABNORMAL(3, "参数异常"),
    SCHEDULED_TASK_EXIST(4, "定时任务已存在"),
    SCHEDULED_TASK_FULL(5, "定时任务已满"),
    ORDER_FULL(6, "预约已满"),
    NOT_INSERT_GUN(7, "未插枪"),
    TIME_ID_NOT_EXIST(8, "预约ID不存在"),
    OPERATE_PARAMS_ABNORMAL(9, "操作参数异常"),
    PILE_NOT_CONNECT(10, "充电桩未连接"),
    PILE_FAULT(11, "充电桩故障"),
    ILLEGAL_TIMING(12, "定时时间非法"),
    NOT_CONTROL_MODEL(13, "非受控模式"),
    OTHER(14, "其他"),
    NO_SET_RATE(15, "未设置费率"),
    DATA_EXCEPTION(16, "数据异常"),
    MODE_NOT_MATCH(111, "模式不匹配");
    private Integer code;
    private String desc;

    TimedChargeSetResultEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans values() for the first constant whose unboxed code matches. Codes such as 17 or 110
     * return null, while a null code throws NullPointerException when unboxed.
     */
    public static TimedChargeSetResultEnum getTimedChargeSetResultEnum(Integer code) {
        for(TimedChargeSetResultEnum timedChargeSetResultEnum : TimedChargeSetResultEnum.values()) {
            if (timedChargeSetResultEnum.getCode().intValue() == code.intValue()) {
                return timedChargeSetResultEnum;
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

    /**
     * Each constant is a single shared instance, so changing its code changes what the lookup
     * returns for every caller.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
