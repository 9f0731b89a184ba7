package com.mt.iot.enums;

/**
 * 桩触发事件类型（MT 0xE8 报文中的事件类型）。
 * The type codes the pile sends are given nowhere in this code base, so no constants are listed
 * and every lookup returns null until they are added.
 */
public enum EventTriggerEnum {
    ;

    private Integer code;

    EventTriggerEnum(Integer code) {
        this.code = code;
    }

    /**
     * An unknown code returns null.
     */
    public static EventTriggerEnum getEventTriggerEnum(int code) {
        for (EventTriggerEnum eventTriggerEnum : EventTriggerEnum.values()) {
            if (eventTriggerEnum.getCode() == code) {
                return eventTriggerEnum;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }
}
