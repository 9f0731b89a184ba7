/*
 * One time slot of a charge model: its start hour and minute with electricity and service rates.
 */
package com.mt.iot.datapack.bean.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class WmChargeModelDto implements Serializable
{
    private byte startHour;

    private byte startMinutes;

    private double electricRate;

    private double serviceRate;
}
