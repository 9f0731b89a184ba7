/*
 * Serializable Lombok data holder with one Integer start record per weekday, Monday through
 * Sunday; @Data generates its getters, setters, equals, hashCode and toString.
 */
package com.mt.iot.model.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * @description: 星期启动记录
 **/
@Data
public class WeekDto implements Serializable {


    /**
     * 星期一启动记录
     */
    private Integer mondayStart;


    /**
     * 星期二启动记录
     */
    private Integer tuesdayStart;


    /**
     * 星期三
     */
    private Integer wednesdayStart;


    /**
     * 4
     */
    private Integer thursdayStart;


    /**
     * Friday's start record.
     */
    private Integer fridayStart;


    /**
     * 星期六
     */
    private Integer saturdayStart;


    /**
     * 星期日
     */
    private Integer sundayStart;
}
