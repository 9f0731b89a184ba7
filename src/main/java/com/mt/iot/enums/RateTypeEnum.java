/*
 * Resolves the billing type byte of a frame to NO_RATE or RATE by a linear scan of the two
 * constants.
 */
package com.mt.iot.enums;

/**
 * 计费类型，code 即报文中的计费类型字节
 */
public enum RateTypeEnum {
    /** 无计费模型，报文不带费率版本 */
    NO_RATE(0),
    /** 带计费模型，报文带费用及时段数据 */
    RATE(1);

    private Integer code;

    RateTypeEnum(Integer code) {
        this.code = code;
    }

    /**
     * An unknown code returns null.
     */
    public static RateTypeEnum getRateTypeEnum(int code) {
        // Any byte other than 0 or 1 falls through the loop and returns null, so the result needs
        // a null check.
        for (RateTypeEnum rateTypeEnum : RateTypeEnum.values()) {
            if (rateTypeEnum.getCode() == code) {
                return rateTypeEnum;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }
}
