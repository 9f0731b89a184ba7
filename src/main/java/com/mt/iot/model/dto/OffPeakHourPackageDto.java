/*
 * Carries one off-peak time window as byte hour and minute fields, plus an invite id and plan
 * byte; Lombok @Data generates accessors and value equality.
 */
package com.mt.iot.model.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * @description：错峰时的数据包
 */

@Data
public class OffPeakHourPackageDto implements Serializable {
    private String inviteId;

    private byte invitePlan;

    private byte startHour;

    private byte startMinutes;

    private byte endHour;

    private byte endMinutes;
}
