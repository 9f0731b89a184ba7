/*
 * Result codes for sending one package of a split transfer. 0 is success, and 11 to 17 each name a
 * check failure, a timeout, a cancel, a duplication or an oversize.
 */
package com.mt.iot.enums;

public enum SubpackageSendResultEnum {
    SUCCESS(0, "成功"),
    SUBPACKAGE_CHECK_ERROR(11, "单包校验错误"),
    TOTAL_PACKAGE_CHECK_ERROR(12, "总包校验错误"),
    SUBPACKAGE_REQUEST_TIMEOUT(13, "单包请求超时"),
    CANCEL_UPGRADE(14, "取消升级"),
    FRAME_DUPLICATION(15, "帧重复"),
    PACKET_DUPLICATION(16, "包重复"),
    PACKET_OVERSIZE(17, "包过大");
    private Integer code;
    private String desc;

    SubpackageSendResultEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns the first constant whose unboxed code equals the input. Any code outside 0 and 11 to
     * 17 (for example 10) returns null, and a null code throws NullPointerException.
     */
    public static SubpackageSendResultEnum getSubpackageSendResultEnum(Integer code) {
        for(SubpackageSendResultEnum subpackageSendResultEnum : SubpackageSendResultEnum.values()) {
            if (subpackageSendResultEnum.getCode().intValue() == code.intValue()) {
                return subpackageSendResultEnum;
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

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
