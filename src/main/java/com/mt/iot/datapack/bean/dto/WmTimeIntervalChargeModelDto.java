package com.mt.iot.datapack.bean.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 分时计费模型
 *
 */
@Data
public class WmTimeIntervalChargeModelDto implements Serializable {
    /**
     * 起始时间--时
     */
    private byte startHour;
    /**
     * 起始时间--分
     */
    private byte startMinutes;
    /**
     * 费率
     */
    private double electricRate;
}
