/*
 * Maps each business message type to an integer code, a payload class and a display name;
 * DEL_PILE_OFFLINE has no payload class, so getTypeClass returns null for it.
 */
package com.mt.iot.enums;

import com.mt.iot.gateway.msg.BaseBusinesChargingDto;

/**
 * @Description 业务枚举类型
 */
public enum BaseBusinesMsgTypeEnum {
    DEL_PILE_OFFLINE(1,null,"删除桩时的离线消息"),
    UP_CHARGING_TYPE(2, BaseBusinesChargingDto.class,"充电类型"),

    ;
    /**
     * 编码
     */
    private Integer code;
    /**
     * 具体类名
     */
    private Class typeClass;
    /**
     * 名称
     */
    private String name;
    BaseBusinesMsgTypeEnum() {
    }

    BaseBusinesMsgTypeEnum(Integer code, Class typeClass, String name) {
        this.code = code;
        this.typeClass = typeClass;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Class getTypeClass() {
        return typeClass;
    }

    /**
     * These setters change the shared enum constant itself, so a new value is seen by every user
     * of that constant.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeClass(Class typeClass) {
        this.typeClass = typeClass;
    }

}
