/*
 * Bundles a pile serial, config id and operation string with lists of config ids and
 * RemoteParamTypeDto entries; Lombok generates all accessors.
 */
package com.mt.iot.model.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class RemoteParamCacheSendDto implements Serializable {
    private String chargingPileSn;
    private String configId;
    private String operation;
    private List<String> realConfigIdList;
    private List<RemoteParamTypeDto> remoteParamTypeList;
}
