/*
 * Carries an operation-type flag for the Bluetooth key switch command, with its business type
 * fixed at construction.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Generated equals and hashCode ignore base-class fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class BluetoothKeySwitchSetToParser extends ToParserPileBaseData {
    /**
     * 操作类型，0查询，1设置
     */
    private Integer operationType;

    public BluetoothKeySwitchSetToParser() {
        setBizType(BizTypeEnum.BLUETOOTH_KEY_SWITCH);
    }
}
