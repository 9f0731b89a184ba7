/*
 * Holds one occupancy-fee time band: its start and end, each split into an hour and a minute
 * field, and the service rate charged per hour in that band.
 */
package com.mt.iot.model.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class OccupiedBillingModeDetailDto implements Serializable {

    /**
     * 开始时间
     */
    private Integer startHour;

    /**
     * 开始分钟
     */
    private Integer startMinutes;

    /**
     * 结束时间
     */
    private Integer endHour;

    /**
     * 结束分钟
     */
    private Integer endMinutes;

    /**
     * 服务费率, 单位: 元/小时
     */
    private Double serviceRate;



}
