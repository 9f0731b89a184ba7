/*
 * Operation codes for a timed-charge setting, where 1 deletes, 2 modifies and 3 adds, resolved
 * from a raw code by getEnumByCode.
 */
package com.mt.iot.enums;

import java.util.Objects;

public enum TimedChargeSetOperationEnum {
    DELETE(1, "删除"), //删除
    MODIFY(2, "修改"), //修改
    ADD(3, "新增");
    private Integer code;
    private String desc;

    TimedChargeSetOperationEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Unlike the other lookups here, this one compares the boxed values with Objects.equals, so a
     * null code returns null instead of throwing. A code of 4 also returns null.
     */
    public static TimedChargeSetOperationEnum getEnumByCode(Integer code) {
        for (TimedChargeSetOperationEnum operationEnum : TimedChargeSetOperationEnum.values()) {
            if (Objects.equals(operationEnum.getCode(), code)) {
                return operationEnum;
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
