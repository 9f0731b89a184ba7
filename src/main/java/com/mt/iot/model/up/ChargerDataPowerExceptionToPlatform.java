/*
 * Reports to the platform that a charging-data message showed a power anomaly, naming the gun and
 * the order; equality ignores inherited fields.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.UpBaseBusinessMsgEnum;
import com.mt.iot.model.base.ToPlatformBaseBusinessData;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 充电数据指令功率异常
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ChargerDataPowerExceptionToPlatform extends ToPlatformBaseBusinessData {

    {
        // Runs for each new instance, so every object carries this message type without the caller
        // setting it.
        setMsgType(UpBaseBusinessMsgEnum.CHARGER_DATA_POWER_EXCEPTION);
    }

    /**
     * 枪编码
     */
    private String gunCode;

    /**
     * 充电枪ID
     */
    private String gunId;

    /**
     * 订单编码
     */
    private String orderCode;
}
