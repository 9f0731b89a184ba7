/*
 * Lists the login reply codes sent to a pile. 0 accepts the login. 1 to 3 reject it for a missing
 * pile, a pile already logged in or a pile out of service. 12 to 14 mean the pile is awaiting
 * registration, its program type changed, or its clock differs from the platform's by more than
 * the limit.
 */
package com.mt.iot.enums;

public enum LoginResultEnum {
    /**接受/成功*/
    ACCEPT(0,"接受/成功"),
    /**桩不存在*/
    PILE_NOT_EXIST(1,"桩不存在"),
    /**已登录*/
    LOGGED_IN(2,"已登录"),
    /**桩停止服务*/
    PILE_STOP_SERVICE(3,"桩停止服务"),
    /**待注册*/
    WAITTING_REGISTERED(12,"待注册"),
    /**程序类型不一致（同一个桩程序类型前后有变化）*/
    PROGRAM_TYPE_INCONSISTENT(13,"程序类型不一致（同一个桩程序类型前后有变化）"),
    /**充电桩与平台时间差异超限（3分钟）*/
    TIME_OUT(14,"充电桩与平台时间差异超限（3分钟）");

    private Integer code;
    private String desc;

    LoginResultEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Compares with equals on each constant's code, so a null argument returns null. Codes 4 to 11
     * also return null.
     */
    public static LoginResultEnum getByCode(Integer code) {
        for (LoginResultEnum lre : LoginResultEnum.values()) {
            if (lre.getCode().equals(code)) {
                return lre;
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
