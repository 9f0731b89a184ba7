/*
 * Describes one time period by start and end hour and minute, plus the service fee unit price
 * within it.
 */
package com.mt.iot.model.dto;

import java.io.Serializable;
import lombok.Data;

@Data
public class DurationModelDto implements Serializable {

    /**
     * 开始-时
     */
    private Integer startHour;

    /**
     * 开始-分
     */
    private Integer startMinutes;

    /**
     * 结束-时
     */
    private Integer endHour;

    /**
     * 结束-分
     */
    private Integer endMinutes;
    /**
     * 服务费单价
     */
    private Double serviceRate;

}
