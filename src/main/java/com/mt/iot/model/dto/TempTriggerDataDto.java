package com.mt.iot.model.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * @ClassName TempTriggerDataDto
 */
@Data
public class TempTriggerDataDto implements Serializable {
    /**
     * 触发类型，0：掉电 1：电量/金额控制 2：时间控制 3：状态控制 4：故障停止 5：急停
     */
    private byte triggerType;

    /**
     * 充电类型，1：【按时间控制】，2：【按电量控制】，3：【按金额控制】，4：【随终端自动供电控制 】
     */
    private byte tempType;

    /**
     * 当前阈值进度百分比，例：35%，此值就是35
     */
    private byte currentPercent;

    /**
     * 当前阈值总量，例：10元、60min、12A
     */
    private double currentThresholdValue;

    /**
     * 当前已充值量，例：3.30元，5min、5A
     */
    private double currentValue;
}
