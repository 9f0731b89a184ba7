package com.mt.iot.datapack.bean.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 分时模式
 */
@Data
public class WmDurationModelDto implements Serializable {

    /**
     * 时间间隔
     */
    private byte timeIntervalSize;

    /**
     * 服务费
     */
    private Double serviceRate;
}
