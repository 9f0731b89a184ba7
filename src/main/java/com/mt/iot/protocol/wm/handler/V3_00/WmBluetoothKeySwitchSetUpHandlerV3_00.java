/*
 * Maps a pile's WM 3.00 reply to a Bluetooth key switch request into one platform record. It
 * echoes the pile, trace id and operation type and adds the result code; the trace id comes back
 * as the decimal string the down handler parsed.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.BluetoothKeySwitchSetToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackBluetoothKeySwitchSetRespV3_00;

import java.util.Arrays;
import java.util.List;

public class WmBluetoothKeySwitchSetUpHandlerV3_00 implements UpHandler<WmDataPackBluetoothKeySwitchSetRespV3_00> {

    @Override
    public List<BizBaseData> handle(WmDataPackBluetoothKeySwitchSetRespV3_00 data) throws UpHandleException {
        BluetoothKeySwitchSetToPlatform toPlatform = new BluetoothKeySwitchSetToPlatform();
        toPlatform.setPileId(data.getChargingPileSn());
        toPlatform.setBizId(String.valueOf(data.getTraceId()));
        toPlatform.setOperationType((int) data.getOperationType());
        toPlatform.setResult((int) data.getResult());
        return Arrays.asList(toPlatform);
    }

}
