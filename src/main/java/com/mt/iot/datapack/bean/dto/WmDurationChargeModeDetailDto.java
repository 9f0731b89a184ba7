package com.mt.iot.datapack.bean.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 分时段收费模式-计费时段
 */
@Data
public class WmDurationChargeModeDetailDto implements Serializable {

    /**
     * 计费时段索引: 0~11
     */
    private byte durationChargeModeIndex;

    /**
     * 服务费
     */
    private double durationChargeModeElectricQuantity;
}
