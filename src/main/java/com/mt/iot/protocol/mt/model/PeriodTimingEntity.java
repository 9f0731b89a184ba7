package com.mt.iot.protocol.mt.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 时段定时配置
 */
@Data
public class PeriodTimingEntity implements Serializable {

    /**
     * 定时器Id
     */
    private String timerId;
    /**
     * 定时器状态
     */
    private byte timerStatus;
    /**
     * 执行周期
     */
    private byte repeatWeek;
    /**
     * 启动时间 时
     */
    private byte startHour;
    /**
     * 启动时间 分
     */
    private byte startMinutes;
    /**
     * 结束时间 时
     */
    private byte endHour;
    /**
     * 结束时间 分
     */
    private byte endMinutes;

}
