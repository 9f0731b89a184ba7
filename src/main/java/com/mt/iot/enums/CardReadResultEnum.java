/*
 * Lists card-read result codes with their labels, covering 0 to 7 and then 100 and 111, and
 * resolves a received code back to its constant through a linear scan.
 */
package com.mt.iot.enums;

public enum CardReadResultEnum {

    SUCCESS(0, "成功"),
    CARD_READER_ABNORMAL_COMMUNICATION(1, "读卡器通信异常"),
    READ_CARD_TIME_OUT(2, "读卡超时"),
    NOT_READ_CARD_STATE(3, "非读卡状态"),
    REPEAT_CARD(4, "重复卡"),
    WHITE_LIST_FULL(5, "白名单满"),
    STORAGE_FAILED(6, "存储失败"),
    OTHER_REASON(7, "其他原因"),
    FAIL(100, "失败"),
    MODE_NOT_MATCH(111, "模式不匹配");

    CardReadResultEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Unboxes the argument with intValue(), so a null code throws NullPointerException, while an
     * unmatched code such as 8 or 101 returns null; 111 gives MODE_NOT_MATCH.
     */
    public static CardReadResultEnum getCardReadResultEnum(Integer code) {
        for (CardReadResultEnum value : CardReadResultEnum.values()) {
            if (value.getCode().intValue() == code.intValue()) {
                return value;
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
