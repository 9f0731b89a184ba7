package com.mt.iot.model.dto;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @description：账单费用
 */

@Data
public class OrderFeeDto implements Serializable {
    /**
     * 序号
     */
    private Integer index;
    /**
     * 电量
     */
    private BigDecimal electricity;
    /**
     * 费用
     */
    private BigDecimal electricityAmount;
}
