/*
 * Holds off-peak hour settings: a start moment for each day of the week, given for Monday and
 * Tuesday as minutes counted from midnight, plus one start and one end time, each split into hour
 * and minute.
 */
package com.mt.iot.model.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class OffPeakHourDto implements Serializable {

    private String inviteId;

    /**周一开始时刻(转换成从0点开始的整型分钟数)*/
    private Integer mondayStart;
    /**周二开始时刻(转换成从0点开始的整型分钟数)*/
    private Integer tuesdayStart;

    private Integer wednesdayStart;

    private Integer thursdayStart;

    private Integer fridayStart;

    private Integer saturdayStart;

    private Integer sundayStart;

    /**
     * 开始时刻
     */
    private Integer startHour;

    /**
     *开始分钟
     */
    private Integer startMinutes;
    /**
     * 结束时刻
     */
    private Integer endHour;
    /**
     * 结束分钟
     */
    private Integer endMinutes;



}
