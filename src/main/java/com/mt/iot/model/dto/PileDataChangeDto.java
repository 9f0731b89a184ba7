/*
 * Carries a single byte change code; Lombok @Data generates its accessors and equality.
 */
package com.mt.iot.model.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class PileDataChangeDto implements Serializable {
    //充电桩数据变化类型
    private byte changeType;
}
