package com.mt.iot.model.dto;

import java.io.Serializable;
import lombok.Data;

/**
 * Primitive byte fields default to 0x00, so both states read as off until set.
 */
@Data
public class LinkedProcessDataDto implements Serializable {

    /**
     * 轮转状态 0x00-关闭 0x01-开启
     */
    private byte switchCycleState;
    /**
     * 轮充定时器状态: 0x00: 关闭, 0x01: 开启
     */
    private byte switchIntervalTimerStatus;
}
