/*
 * Carries one remote setting request: its enum data type and the value as text.
 */
package com.mt.iot.model.dto;

import com.mt.iot.enums.RemoteSetEnum;
import lombok.Data;

import java.io.Serializable;

@Data
public class RemoteParamSetDto implements Serializable {
    /**
     * 数据类型
     *
     */
    private RemoteSetEnum dataType;
    /**
     * 数据值
     */
    private String dataValue;
}
