/*
 * Lists card-set result codes with their labels and maps a received code back to its constant by
 * linear scan. The codes are 0 to 6, 100, 11 to 15 and 111, declared out of numeric order.
 */
package com.mt.iot.enums;

public enum CardSetResultEnum {

    SUCCESS(0, "成功"),
    READ_CARD_TIME_OUT(1, "读卡超时"),
    REPEAT_CARD(2, "重复卡"),
    WHITE_LIST_FULL(3, "白名单满"),
    STORAGE_FAILED(4, "存储失败"),
    CARD_READER_ABNORMAL_COMMUNICATION(5, "读卡器通信异常"),
    OTHER_REASON(6, "其他原因"),
    MT_NOT_SUPPORT(100, "协议不支持"),

    /**
     * Codes 11 to 15 form a second range. WHITE_LIST_FULL_V2 and STORAGE_FAILED_V2 reuse the
     * labels of codes 3 and 4, so a label alone cannot identify a code.
     */
    CARD_REPEAT(11,"卡重复"),
    WHITE_LIST_FULL_V2(12,"白名单满"),
    STORAGE_FAILED_V2(13,"存储失败"),
    CARD_NOT_EXIST(14,"卡不存在"),
    STORAGE_AREA_EXCEPTION(15,"存储区异常"),

    MODE_NOT_MATCH(111, "模式不匹配");

    CardSetResultEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Each code occurs once, so declaration order does not affect which constant matches. A null
     * code throws NullPointerException on unboxing, and a code outside the list, such as 7,
     * returns null.
     */
    public static CardSetResultEnum getCardSetResultEnum(Integer code) {
        for (CardSetResultEnum cardSetResultEnum : CardSetResultEnum.values()) {
            if (cardSetResultEnum.getCode().intValue() == code.intValue()) {
                return cardSetResultEnum;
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

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
