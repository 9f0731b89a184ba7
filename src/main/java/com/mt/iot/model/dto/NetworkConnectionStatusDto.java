package com.mt.iot.model.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * Each field is a one-byte code; Java bytes are signed, so raw values above 0x7F would read as
 * negative.
 */
@Data
public class NetworkConnectionStatusDto implements Serializable {
    /**
     * 联网模块
     * 0:4G模块
     * 1:wifi模块
     * 2:蓝牙模块
     */
    private byte networkingModule;

    /**
     * 连接状态
     * 0x00:连接成功
     * 0x01:联接失败
     * 0x02:未适配
     */
    private byte connectionStatus;

    /**
     * 连接结果
     * 0x00:服务器响应OK
     * 0x01:服务器无响应
     */
    private byte connectionResult;

    /**
     * 连接失败原因
     * 当连接状态为1时的有效值
     * 0x00:无模块
     * 0x01:无SIM卡
     * 0x02:信号弱
     * 0x03:无ssid
     */
    private byte connectionFailCause;

}
