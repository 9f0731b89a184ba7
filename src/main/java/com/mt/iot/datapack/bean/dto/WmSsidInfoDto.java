package com.mt.iot.datapack.bean.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * SSID信息
 *
 */
@Data
public class WmSsidInfoDto implements Serializable {
    /**
     * 无线SSID名称，这里字符串以结束符0x0为结尾*
     */
    private String ssidName;
    /**
     * SSID的信号值，信号值是无线设备接收信息的一个主要指标，范围0~3
     */
    private byte ssidSignalValue;
    /**
     * 安全认证方式，范围0~2
     */
    private byte ssidSafeMode;
}
