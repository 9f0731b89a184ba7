/*
 * Numbers the charge start modes as codes 1 to 10, each with a label, and resolves a received code
 * to its constant.
 */
package com.mt.iot.enums;

public enum ChargeModeEnum {

    CARD(1, "充电卡"),
    PLATFORM_OR_APP(2, "远程启动（平台/app)"),
    DIRECT_CHARGING(3, "即插即充"),
    APPOINTMENT_START(4, "定时预约启动"),
    LOCAL_START(5, "本地启动"),
    TIMING_START(6, "国标预约启动"),
    BLUETOOTH_KEY(7, "蓝牙钥匙"),
    OCPP(8, "OCPP"),
    MODBUS_TCP(9, "MODBUS_TCP"),
    MODBUS_RTU(10, "MODBUS_RTU");

    ChargeModeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans values() and compares unboxed ints, so a null code throws NullPointerException. Codes
     * 0 and 11 match nothing and return null, while 7 returns BLUETOOTH_KEY.
     */
    public static ChargeModeEnum getChargeModeEnum(Integer code) {
        for (ChargeModeEnum chargeModeEnum : ChargeModeEnum.values()) {
            if (chargeModeEnum.getCode().intValue() == code.intValue()) {
                return chargeModeEnum;
            }
        }
        return null;
    }

    private Integer code;

    private String desc;

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Alters the shared constant, after which getChargeModeEnum matches the new code rather than
     * the declared one.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
