/*
 * Serializable Lombok record of a charging pile's online status, with its version details and a
 * timestamp.
 */
package com.mt.iot.gateway.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class OnlineStatusMsg implements Serializable {
    /**
     * Stored as plain text here, while Head stores it as a BeginSignEnum.
     */
    private String beginSign;
    /**
     * 设备编码
     */
    private String chargingPileSn;
    /**
     * Boxed Integer, so it stays null until set, unlike Head's primitive int fields.
     */
    private Integer type;
    /**
     * 离线原因
     */
    private Integer offlineCause;
    /**
     * 协议版本
     */
    private String protocolVersion;
    /**
     * 软件版本
     */
    private String softwareVersion;
    /**
     * 硬件版本
     */
    private String hardwareVersion;
    /**
     * 数据时间
     */
    private Date dataTime;

}
