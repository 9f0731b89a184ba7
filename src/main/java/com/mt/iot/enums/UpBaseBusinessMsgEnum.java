package com.mt.iot.enums;

/**
 * 上行基础业务消息类型
 */
public enum UpBaseBusinessMsgEnum {
    /** 上下线状态 */
    LOGIN_STATE,
    /** 充电数据指令功率异常 */
    CHARGER_DATA_POWER_EXCEPTION
}
