/*
 * Names three field encodings: binary, BCD and ASCII, each keeping its label in desc.
 */
package com.mt.iot.enums;

public enum DataTypeEnum {
    /** 二进制 */
    BIN("BIN"),
    /** BCD码 */
    BCD("BCD"),
    /** ASCII码 */
    ASCII("ASCII");

    private String desc;

    DataTypeEnum(String desc) {
        this.desc = desc;
    }
}
