/*
 * Links each event notification code, 0 to 9, to the DTO class its payload is read into, with a
 * description. getEnumByCode resolves an incoming code, and getDataClass then tells which class
 * the payload belongs to. Events 0, 1 and 3 carry no DTO class.
 */
package com.mt.iot.enums;

import com.mt.iot.model.dto.LinkedChargeDataDto;
import com.mt.iot.model.dto.LinkedProcessDataDto;
import com.mt.iot.model.dto.MeshNetworkInfoDto;
import com.mt.iot.model.dto.NetworkConnectionStatusDto;
import com.mt.iot.model.dto.NetworkSignalDto;
import com.mt.iot.model.dto.PileDataChangeDto;
import com.mt.iot.model.dto.TempTriggerDataDto;

/**
 * @class EvenNoticeEnum
 * @desc 事件通知枚举
 */
public enum EvenNoticeEnum {
    /** 桩记录反复触发事件 */
    PILE_RECORD_REPEAT_TRIGGER(0, null,"桩记录反复触发事件"),
    /** 桩RTC更新 */
    PILE_RTC_RENEWAL(1, null,"桩RTC更新"),
    /** 联动充电异常触发 */
    LINKED_CHARGE(2, LinkedChargeDataDto.class,"联动充电异常触发"),
    /** 运行数据初始化异常 */
    RUN_DATA_INIT_EXCEPTION(3, null,"运行数据初始化异常"),
    /** 温度智能充电触发 */
    TEMP_TRIGGER(4, TempTriggerDataDto.class,"温度智能充电触发"),
    /** 桩信息变更 */
    PILE_DATA_CHANGE(5, PileDataChangeDto.class,"桩信息变更"),
    /** 网络连接状态 */
    NETWORK_CONNECTION_STATUS(6, NetworkConnectionStatusDto.class,"网络连接状态"),
    /** 网络信号 */
    NETWORK_SIGNAL(7, NetworkSignalDto.class,"网络信号"),
    /** 桩组网信息 */
    MESH_NETWORK_INFO(8, MeshNetworkInfoDto.class,"桩组网信息"),
    /** 联动过程信息触发 */
    LINKED_PROCESS(9, LinkedProcessDataDto.class,"联动过程信息触发");

    private int code;
    /**
     * Null for PILE_RECORD_REPEAT_TRIGGER, PILE_RTC_RENEWAL and RUN_DATA_INIT_EXCEPTION, so a
     * caller must check it before building an object from it.
     */
    private Class dataClass;
    private String desc;

    EvenNoticeEnum(int code, Class dataClass, String desc) {
        this.code = code;
        this.dataClass = dataClass;
        this.desc = desc;
    }

    /**
     * Linear scan over values(). It returns null for any code outside 0 to 9; for example, 10
     * gives null.
     */
    public static EvenNoticeEnum getEnumByCode(int code) {
        for (EvenNoticeEnum ene : EvenNoticeEnum.values()) {
            if (ene.getCode() == code) {
                return ene;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public Class getDataClass() {
        return dataClass;
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Replaces the class on the shared constant, which changes it for every caller.
     */
    public void setDataClass(Class dataClass) {
        this.dataClass = dataClass;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
