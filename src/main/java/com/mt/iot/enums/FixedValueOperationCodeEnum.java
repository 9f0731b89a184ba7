/*
 * Lists the operations a request can perform on a pile's fixed values: set (1), query (2) and
 * restore defaults (3). getFixedValueOperationCodeEnum turns the operation byte of a message back
 * into one of these constants.
 */
package com.mt.iot.enums;

/**
 * @description: (桩表定值操作枚举)
 */
public enum  FixedValueOperationCodeEnum {

    /** 设置 */
    SET((byte) 1, "设置"),
    /** 查询 */
    QUERY((byte) 2, "查询"),
    /** 恢复默认值 */
    RESTORE_DEFAULT((byte) 3, "恢复默认值");

    /** 编码 */
    private byte code;
    /** 名称 */
    private String name;


    /**
     * Not used by any constant; it would leave code at 0 and name null.
     */
    FixedValueOperationCodeEnum() {
    }

    FixedValueOperationCodeEnum(byte code, String name) {
        this.code = code;
        this.name = name;
    }


    /**
     * @description: (获取枚举)
     * @param: code
     * return: FixedValueOperationCodeEnum
     */
    public static FixedValueOperationCodeEnum getFixedValueOperationCodeEnum(byte code) {
        // Returns the first constant whose code matches, or null for any byte other than 1 to 3.
        // For example, 0 returns null.
        for (FixedValueOperationCodeEnum fvoce : FixedValueOperationCodeEnum.values()) {
            if (code == fvoce.getCode()) {
                return fvoce;
            }
        }
        return null;
    }


    public byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setCode(byte code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
