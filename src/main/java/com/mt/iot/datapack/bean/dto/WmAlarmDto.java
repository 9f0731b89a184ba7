/*
 * Carries one alarm for a gun as unit, sub-unit and alarm type codes.
 */
package com.mt.iot.datapack.bean.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class WmAlarmDto implements Serializable
{
    private byte gunNum;

    private int alarmUnit;

    private int alarmChildUnit;

    private int alarmType;
}
