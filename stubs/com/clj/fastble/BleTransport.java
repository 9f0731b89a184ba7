// Part of the stand-in for FastBle (com.clj.fastble), which no registry serves: the one place
// BleManager's radio work goes. A stand-in for the charger implements it and plugs in with
// BleManager.getInstance().setTransport(...).
package com.clj.fastble;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;

import java.util.List;
import java.util.function.Consumer;

public interface BleTransport {
    /** The devices in range now. */
    List<BleDevice> scan();

    /** Opens a link to the device: its gatt, or null when the device does not answer. */
    BluetoothGatt connect(BleDevice device);

    void disconnect(BleDevice device);

    /** Sends each value of the characteristic to listener; false when there is no such characteristic. */
    boolean notify(BleDevice device, String serviceUuid, String characteristicUuid, Consumer<byte[]> listener);

    /** Writes data to the characteristic; false when it fails. */
    boolean write(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data);
}
