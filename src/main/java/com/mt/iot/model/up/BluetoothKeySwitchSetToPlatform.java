/*
 * Pile-level upstream notice reporting a Bluetooth key switch setting, carrying the operation type
 * and its result.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;

/**
 * 指令类型                业务事件描述
 * 蓝牙钥匙开关设置        蓝牙钥匙开关设置通知
 *
 */
@Data
public class BluetoothKeySwitchSetToPlatform extends ToPlatformPileBaseData {

    private Integer operationType;

    private Integer result;

    /**
     * Presets the business type so new instances are tagged without caller setup.
     */
    public BluetoothKeySwitchSetToPlatform(){
        this.setBizType(BizTypeEnum.BLUETOOTH_KEY_SWITCH);
    }

}
