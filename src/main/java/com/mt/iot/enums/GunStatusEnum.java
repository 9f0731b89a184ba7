/*
 * Gun states with integer codes, where -1 marks offline and 0 to 9 are the states a gun reports.
 * valueOf(Integer) maps the current codes one to one. cvsV1 maps the older V1 codes, where 7 means
 * delayed start instead of pile pause.
 */
package com.mt.iot.enums;

import java.util.Arrays;

public enum GunStatusEnum {
    /**离线 */
    OFFLINE(-1, "离线"),

    /**空闲 */
    FREE(0, "空闲"),
    /**插枪 */
    INSERT_GUN(1, "插枪"),
    /**启动 */
    START(2, "启动"),
    /**充电 */
    CHARGE(3, "充电"),
    /**车暂停 */
    CAR_PAUSE(4, "车暂停"),
    /**停止 */
    STOP(5, "停止"),
    /**故障 */
    FAULT(6, "故障"),
    /**桩暂停 */
    PILE_PAUSE(7, "桩暂停"),
    /**预约 */
    RESERVATION(8, "预约"),
    /**延时启动 */
    DELAY_START(9, "延时启动");


    private Integer code;
    private String desc;

    /**
     * Overloads the generated valueOf(String) by taking an Integer. A null argument matches
     * nothing because code.equals(null) is false, so it returns null. For example, valueOf(7)
     * gives PILE_PAUSE and valueOf(10) gives null.
     */
    public static GunStatusEnum valueOf(Integer code) {
        return Arrays.stream(GunStatusEnum.values()).filter(gse -> gse.code.equals(code)).findFirst().orElse(null);
    }

    GunStatusEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** 按V1协议的状态码映射，V1中7表示延时启动 */
    public static GunStatusEnum cvsV1(Integer code){
        // Null is checked first, because the later == comparisons unbox code and would throw on
        // null.
        if(code==null){
            return null;
        }else if(code==0){
            return FREE;
        }else if(code==1){
        return INSERT_GUN;
        }else if(code==2){
            return START;
        }else if(code==3){
            return CHARGE;
        }else if(code==4){
            return CAR_PAUSE;
        }else if(code==5){
            return STOP;
        }else if(code==6){
            return FAULT;
        }else if(code==7){
            // V1 code 7 gives DELAY_START, whose current code is 9. Codes -1, 8 and 9 fall through
            // to null, so OFFLINE, PILE_PAUSE and RESERVATION never come from V1.
            return DELAY_START;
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
