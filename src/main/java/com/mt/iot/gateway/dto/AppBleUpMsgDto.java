/*
 * Serializable Lombok value holder with three string fields, so generated getters, setters, equals
 * and hashCode cover each field.
 */
package com.mt.iot.gateway.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * app蓝牙上报数据
 */
@Data
public class AppBleUpMsgDto implements Serializable {
    private String chargerId;
    private String type;
    private String content;
}
