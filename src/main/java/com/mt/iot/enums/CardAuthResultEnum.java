/*
 * Maps the integer result codes 0 to 3 of a card authorisation reply to constants, each with a
 * readable label, and getEnumByCode turns a received code back into its constant.
 */
package com.mt.iot.enums;

public enum CardAuthResultEnum {

    ACCEPT(0, "接受"),
    CARD_NOT_EXIST(1, "卡不存在"),
    BALANCE(2, "余额不足"),
    OTHER(3, "其他");

    CardAuthResultEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Compares with Integer.equals, so a null or unknown code such as 9 yields null instead of
     * throwing; getEnumByCode(2) returns BALANCE.
     */
    public static CardAuthResultEnum getEnumByCode(Integer code) {
        for (CardAuthResultEnum cardAuthResultEnum : CardAuthResultEnum.values()) {
            if (cardAuthResultEnum.getCode().equals(code)) {
                return cardAuthResultEnum;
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
     * Changes the shared constant, after which getEnumByCode matches the new code rather than the
     * declared one.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
