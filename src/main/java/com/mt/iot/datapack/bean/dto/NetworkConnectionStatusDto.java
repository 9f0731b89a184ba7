package com.mt.iot.datapack.bean.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 网络连接状态数据模型
 */
@Data
public class NetworkConnectionStatusDto implements Serializable
{
    /**
     * 联网模块
     */
    private Byte networkingModule;

    /**
     * 连接状态
     */
    private Byte connectionStatus;

    /**
     * 连接结果
     */
    private Byte connectionResult;

    /**
     * 连接失败原因
     */
    private Byte connectionFailCause;
}
