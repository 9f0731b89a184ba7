package com.mt.iot.model.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * @ClassName TimeIntervalChargeModelDto
 */
@Data
public class TimeIntervalChargeModelDto implements Serializable {

    /**
     * 启动开始时间：小时数
     */
    private Integer startHour;
    /**
     * 启动开始时间：分钟数
     */
    private Integer startMinutes;
    /**
     * 电费：时段内的电费
     */
    private Double electricRate;
}
