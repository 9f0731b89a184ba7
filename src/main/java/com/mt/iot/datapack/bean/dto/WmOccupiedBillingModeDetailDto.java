package com.mt.iot.datapack.bean.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 计费模式-占位费用模式详情实体对象
 */
@Data
public class WmOccupiedBillingModeDetailDto implements Serializable {

    /**
     * 占位时长
     */
    private short timeIntervalSize;

    /**
     * 占费（如为负数则视为免费）
     */
    private double serviceRate;
}
