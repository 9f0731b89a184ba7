/*
 * A serializable alarm record for one charging gun, with Lombok getters, setters and toString but
 * hand-written equality over only part of its fields.
 */
package com.mt.iot.model.dto;

import com.mt.iot.enums.PileAlarmStatusEnum;
import com.mt.iot.enums.PileAlarmTypeEnum;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.Objects;

@ToString
@Getter
@Setter
public class PileAlarmDto implements Serializable {

    public PileAlarmDto(){}
    /**
     * Stores every argument as given, with no null or range checks.
     */
    public PileAlarmDto(String gunId,Integer gunCode, PileAlarmTypeEnum alarmName, String alarmNameStr, PileAlarmStatusEnum alarmStatus) {
        this.gunId = gunId;
        this.gunCode = gunCode;
        this.alarmName = alarmName;
        this.alarmNameStr = alarmNameStr;
        this.alarmStatus = alarmStatus;
    }

    /**
     * 枪id
     */
    private String gunId;
    /**
     * 枪号
     */
    private Integer gunCode;
    /**
     * 告警类型
     */
    private PileAlarmTypeEnum alarmName;
    /**
     * 告警类型名称
     */
    private String alarmNameStr;
    /**
     * 告警状态
     */
    private PileAlarmStatusEnum alarmStatus;

    // 只按枪号、告警类型和告警状态判断相等
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PileAlarmDto pileAlarmDto = (PileAlarmDto) o;
        // gunId and alarmNameStr are ignored, so two alarms with the same gun number, type and
        // status are equal even if their id or display name differ; the enums are compared by
        // identity.
        return Objects.equals(gunCode, pileAlarmDto.gunCode) &&
                       alarmName == pileAlarmDto.alarmName &&
                       alarmStatus == pileAlarmDto.alarmStatus;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the three fields that equals compares, so equal alarms collide correctly
        // in a HashSet or HashMap.
        return Objects.hash(gunCode, alarmName, alarmStatus);
    }

}
