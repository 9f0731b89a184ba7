/*
 * Pairs a time interval's length, stored as a short, with that interval's service fee rate.
 */
package com.mt.iot.model.dto;

import java.io.Serializable;
import lombok.Data;

@Data
public class MinNumberToTimeRangeDto implements Serializable {

    /**
     * 时间间隔的长度
     */
    private short timeIntervalSize;

    /**
     * 该时间间隔的电量服务费单价
     */
    private double serviceRate;
}
