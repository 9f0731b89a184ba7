package com.mt.iot.model.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * Signal strength for each networking module, held as a short in the range 0 to 100.
 */
@Data
public class NetworkSignalDto implements Serializable {
    /**
     * 4g模块信号强度
     * 0~100
     * 平台处理规则:
     *      >50 强
     *      <50 弱
     */
    private short fgSignalValue;

    /**
     * wifi模块信号强度
     * 0~100
     * 平台处理规则:
     *      >50 强
     *      <50 弱
     */
    private short wifiSignalValue;




}
