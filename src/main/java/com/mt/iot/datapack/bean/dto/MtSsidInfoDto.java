package com.mt.iot.datapack.bean.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * SSID数据对象
 */
@Data
public class MtSsidInfoDto implements Serializable
{
    /**
     * 名称
     */
    private String ssidName;

    /**
     * 信号值
     */
    private byte ssidSignalValue;

    /**
     * 安全模式
     */
    private byte ssidSafeMode;
}
