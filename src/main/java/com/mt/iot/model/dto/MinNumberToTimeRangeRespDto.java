package com.mt.iot.model.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * @description 分钟数转时间范围
 */
@Data
public class MinNumberToTimeRangeRespDto implements Serializable {

    /**
     * 开始时间
     */
    private Integer startHour;

    /**
     * 开始分
     */
    private Integer startMinutes;

    /**
     * 结束时间
     */
    private Integer endHour;

    /**
     * 结束分
     */
    private Integer endMinutes;

    /**
     * 费率
     */
    private Double serviceRate;
}
