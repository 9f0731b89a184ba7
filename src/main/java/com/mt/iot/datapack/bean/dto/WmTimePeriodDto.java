/*
 * Carries one time period's index and its total electric energy; Lombok's @Data generates the
 * accessors.
 */
package com.mt.iot.datapack.bean.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class WmTimePeriodDto implements Serializable {
    /**
     * 时段索引
     */
    private byte timePeriodIndex;

    /**
     * 每个时段总电能量
     */
    private double timePeriodElectricQuantity;
}
