package com.mt.iot.enums;

/**
 * 预约充电设置结果的应答来源
 */
public enum ResponseSourceEnum {
    /** 来自预约充电控制应答 */
    CONTROL
}
