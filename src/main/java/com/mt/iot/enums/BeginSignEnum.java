/*
 * Lists the protocol start signs used by charging piles and resolves a sign string to its constant
 * through getBeginSignEnum.
 */
package com.mt.iot.enums;

import org.apache.commons.lang3.StringUtils;

/**
 *  协议起始标志
 */
public enum BeginSignEnum {
    MT("MT", "充电桩麦田协议"),
    WM("WM", "充电桩武汉麦田协议"),
    YKC("68", "云快充1.5协议"),

    ;
    /**
     * 编码
     */
    private String code;
    /**
     * 名称
     */
    private String name;


    BeginSignEnum() {
    }

    BeginSignEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Changing a code here changes what getBeginSignEnum matches for every caller, since enum
     * constants are shared.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Blank input and unmatched signs both throw RuntimeException rather than returning null;
     * matching is exact and case-sensitive, so "68" gives YKC while "mt" fails.
     */
    public static BeginSignEnum getBeginSignEnum(String sign){
        if(StringUtils.isBlank(sign)){
            throw new RuntimeException("============协议起始标志不能为空============");
        }
        BeginSignEnum[] beginSignEnums = BeginSignEnum.values();
        for(BeginSignEnum bse : beginSignEnums){
            if(sign.equals(bse.getCode())){
                return bse;
            }
        }
        throw new RuntimeException("============协议起始标志不匹配============");
    }
}
