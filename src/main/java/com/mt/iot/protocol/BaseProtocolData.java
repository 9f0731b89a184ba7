/*
 * Common serializable header fields for decoded protocol messages: pile serial number, trace id,
 * receive time, command code, protocol version and source.
 */
package com.mt.iot.protocol;

import java.io.Serializable;

import lombok.Data;

@Data
public class BaseProtocolData implements Serializable {
    private String chargingPileSn;
    private short traceId;
    private Long receiveTime;
    private int command;

    /**
     * 协议版本
     */
    private String ptlVersion;

    /**
     * 数据来源
     */
    private String source;
}
