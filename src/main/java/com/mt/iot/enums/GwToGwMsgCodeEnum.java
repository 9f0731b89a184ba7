package com.mt.iot.enums;

/**
 * 网关之间的消息类型
 */
public enum GwToGwMsgCodeEnum {
    /** 桩登录通知 */
    LOGIN_NOTICE
}
