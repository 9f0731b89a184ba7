/*
 * A serializable value object holding a pile's serial with its software version, model and OCPP
 * version; Lombok @Data generates accessors and value equality.
 */
package com.mt.iot.model.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class PileVersionInfo implements Serializable {

    /**
     * 充电桩sn
     */
    private String chargingPileSn;
    /**
     * 软件版本
     */
    private String softwareVersion;
    /**
     * 软件型号
     */
    private Integer softwareModel;
    /**
     * ocpp版本
     */
    private String ocppVersion;
}
