package com.mt.iot.model.dto;

import java.io.Serializable;
import lombok.Data;

/**
 * 充电参数数据
 */
@Data
public class LinkedChargeDataDto implements Serializable {

    /**
     * 充电枪的类型 1: A枪, 2: B枪
     */
    private byte linkedType;

    /**
     * 触发动作: 0x01: 开启, 0x02 停止
     */
    private byte triggerAction;

    /**
     * 触发原因:  0x01 按钮/API 0x02 刷卡 0x03 刷卡器
     */
    private byte triggerCause;

}
