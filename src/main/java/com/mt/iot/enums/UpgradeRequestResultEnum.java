/*
 * Result codes for an upgrade request reply. 0 is ACCEPT; 1 to 5 cover an upgrade already in
 * progress, a low target version, an oversized pack, a working pile, or other; 111 marks a mode
 * mismatch.
 */
package com.mt.iot.enums;

public enum UpgradeRequestResultEnum {
    ACCEPT(0, "接受"),
    PILE_UPGRADING(1, "当前已处于升级中"),
    TARGET_VERSION_TOO_LOW(2, "目标版本过低"),
    UPGRADE_PACK_TOO_LARGE(3, "升级包过大"),
    PILE_WORKING(4, "桩处于工作状态"),
    OTHER(5, "其它"),
    MODE_NOT_MATCH(111,"模式不匹配");
    private Integer code;
    private String desc;

    UpgradeRequestResultEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * The first constant with the same unboxed code wins. A code of 6 returns null, and a null
     * code throws NullPointerException.
     */
    public static UpgradeRequestResultEnum getUpgradeRequestResultEnum(Integer code) {
        for (UpgradeRequestResultEnum upgradeRequestResultEnum : UpgradeRequestResultEnum.values()) {
            if (upgradeRequestResultEnum.getCode().intValue() == code.intValue()) {
                return upgradeRequestResultEnum;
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
