// Stands in for FastBle's BleNotifyCallback (com.clj.fastble.callback), which no registry serves.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/** Hears a notify subscription and then each value the characteristic sends. */
public abstract class BleNotifyCallback {
    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
