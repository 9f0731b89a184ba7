/*
 * Adds the message body to the Head fields, both as raw bytes and as a decoded object, along with
 * receipt metadata.
 */
package com.mt.iot.gateway.dto;

import lombok.Data;

@Data
public class BusinessData extends Head {
    private byte[] body;
    private Object dataObject;
    private String source;
    /**
     * 消息类型
     */
    private String type;
    /**
     * 网关接收到的时间
     */
    private Long gatewayReceiveTime;
    private Integer sequenceNo;
}
