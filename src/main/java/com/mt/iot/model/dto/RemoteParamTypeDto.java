/*
 * Pairs a data type string with the remote setting's response record.
 */
package com.mt.iot.model.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class RemoteParamTypeDto implements Serializable {

    private String dataType;
    private RemoteParamRespDto resValue;
}
