package com.mt.iot.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 设备结算详情下发
 */
@Data
public class DurationChargeModeDetailDto implements Serializable {
    /**
     * 时段充电模式索引
     */
    private Integer durationChargeModeIndex;

    /**
     * 时段充电模式电量
     */
    private BigDecimal durationChargeModeElectricQuantity;
}
