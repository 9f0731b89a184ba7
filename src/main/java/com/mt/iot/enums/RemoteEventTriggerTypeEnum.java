/*
 * Lists the remote event trigger types, codes 0 to 10, each with a Chinese description, and maps
 * an integer code back to its constant.
 */
package com.mt.iot.enums;

public enum RemoteEventTriggerTypeEnum {
    ALARM_CALL(0, "告警总召"),
    SOFT_RESTART_PILE(1, "软重启充电桩"),
    FACTORY_RESET(2, "恢复出厂设置（暂定）"),
    CANCEL_UPGRADE(3, "取消升级"),
    RESTART_4G_MODULE(4, "重启4G模块"),
    RESTART_WIFI_MODULE(5, "重启WIFI模块"),
    CHARGE_DATA_FRAME_TRIGGER(6, "充电数据帧触发"),
    RESTART_ETHERNET(7, "重启以太网"),
    GUN_STATE_UP(8, "枪状态上送"),
    CHECK_TIME(9, "强制校时"),
    BLUETOOTH_DISCONNECT(10, "蓝牙断开"),

    ;

    private Integer code;
    private String desc;

    RemoteEventTriggerTypeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Compares unboxed int values, so equal codes match even when the Integer instances differ. A
     * null argument throws NullPointerException at intValue, and an unknown code such as 11
     * returns null.
     */
    public static RemoteEventTriggerTypeEnum getRemoteEventTriggerTypeEnum(Integer code) {
        for (RemoteEventTriggerTypeEnum remoteEventTriggerTypeEnum : RemoteEventTriggerTypeEnum.values()) {
            if (remoteEventTriggerTypeEnum.getCode().intValue() == code.intValue()) {
                return remoteEventTriggerTypeEnum;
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
     * Mutates the shared constant, which changes later lookups for all callers.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
