package com.mt.iot.model.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * @ClassName TimedChargeQueryDto
 */
@Data
public class TimedChargeQueryDto implements Serializable {

    /**
     * 唯一标识：当日24时的时间戳
     */
    private String timerId;

    /**
     * 预约模式：01=每天；02=周一～周五；03=周六、周日；04=指定日期
     */
    private String appointmentMode;

    /**
     * 启动枪口数量
     */
    private Integer gunNum;

    /**
     * 启动开始时间：小时数
     */
    private String startHour;

    /**
     * 启动结束时间：小时数
     */
    private String endHour;

    /**
     * 启动开始时间：分钟数
     */
    private String startMin;

    /**
     * 启动结束时间：分钟数
     */
    private String endMin;

    /**
     * 是否启动充电：周一；0：否；1：是
     */
    private Integer mondayStart;

    /**
     * 是否启动充电：周二；0：否；1：是
     */
    private Integer tuesdayStart;

    /**
     * 是否启动充电：周三；0：否；1：是
     */
    private Integer wednesdayStart;

    /**
     * 是否启动充电：周四；0：否；1：是
     */
    private Integer thursdayStart;

    /**
     * 是否启动充电：周五；0：否；1：是
     */
    private Integer fridayStart;

    /**
     * 是否启动充电：周六；0：否；1：是
     */
    private Integer saturdayStart;

    /**
     * 是否启动充电：周日：0：否；1：是
     */
    private Integer sundayStart;

    /**
     * 是否启动充电：指定日期；0：否；1：是
     */
    private Integer startFlag;

    /**
     * 特定板枪口ID
     */
    private String gunId;

    /**
     * 停止充电时间：精确到分钟
     */
    private Integer stopChargeTime;

    /**
     * 停止充电电量
     */
    private Double stopElectricQuantity;

    /**
     * 停止充电消费
     */
    private Double stopMoney;
}
