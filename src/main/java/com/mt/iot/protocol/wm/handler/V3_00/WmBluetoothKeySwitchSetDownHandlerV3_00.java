/*
 * Converts a platform request to switch a pile's Bluetooth key into one WM 3.00
 * Bluetooth-key-switch packet addressed to that pile. The handler is bound to the WM 3.00 protocol
 * through its constructor.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.model.down.BluetoothKeySwitchSetToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackBluetoothKeySwitchSetV3_00;

import java.util.Collections;
import java.util.List;

public class WmBluetoothKeySwitchSetDownHandlerV3_00 extends ProtocolDownHandler<BluetoothKeySwitchSetToParser> {

    @Override
    public List<BaseProtocolData> handle(BluetoothKeySwitchSetToParser data) throws DownHandleException {
        WmDataPackBluetoothKeySwitchSetV3_00 dataPack = new WmDataPackBluetoothKeySwitchSetV3_00();
        dataPack.setOperationType(data.getOperationType().byteValue());

        dataPack.setChargingPileSn(data.getPileId());
        // bizId must be a decimal integer string, or Integer.valueOf throws NumberFormatException;
        // shortValue keeps only its low 16 bits for the packet's trace id.
        dataPack.setTraceId(Integer.valueOf(data.getBizId()).shortValue());
        return Collections.singletonList(dataPack);
    }

    public WmBluetoothKeySwitchSetDownHandlerV3_00(WMProtocolV3_00 protocol) {
        super(protocol);
    }
}
