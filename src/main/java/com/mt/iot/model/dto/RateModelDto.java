package com.mt.iot.model.dto;

import com.mt.iot.enums.PowerRateTypeEnum;
import lombok.Data;

import java.io.Serializable;

/**
 * @description：费率
 */

@Data
public class RateModelDto implements Serializable {
    /**
     * 开始时刻的小时
     */
    private Integer startHour;
    /**
     * 开始时刻的分钟
     */
    private Integer startMinutes;
    /**
     * 该时间段的电费
     */
    private Double electricRate;
    /**
     * 该时间段的服务费
     */
    private Double serviceRate;
    /**
     * 费率类型
     */
    private PowerRateTypeEnum rateType;
}
