/*
 * Turns the execution status of a rate model set reply into SUCCESS or STORAGE_FAILED by scanning
 * the constants in declaration order.
 */
package com.mt.iot.enums;

/**
 * 计费模型设置结果，code 即报文中的执行状态
 */
public enum RateModeSetResultEnum {
    /** 成功 */
    SUCCESS(0),
    /** 存储失败 */
    STORAGE_FAILED(1);

    private Integer code;

    RateModeSetResultEnum(Integer code) {
        this.code = code;
    }

    /**
     * An unknown code returns null.
     */
    public static RateModeSetResultEnum getRateModeSetResultEnum(int code) {
        for (RateModeSetResultEnum resultEnum : RateModeSetResultEnum.values()) {
            // getCode returns an Integer, so == unboxes it against the int; a status such as 2
            // matches nothing and yields null.
            if (resultEnum.getCode() == code) {
                return resultEnum;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }
}
