/*
 * Serializable value object holding a charging pile serial and a charging type, with
 * Lombok-generated accessors.
 */
package com.mt.iot.gateway.msg;

import lombok.Data;

import java.io.Serializable;

@Data
public class BaseBusinesChargingDto implements Serializable {
    /**充电枪的唯一标识*/
    private String chargingPileSn;
    /**充电类型*/
    private Integer chargingType;
}
