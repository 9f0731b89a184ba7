// Stands in for FastBle's BleWriteCallback (com.clj.fastble.callback), which no registry serves.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/** Hears a write: current of total packets written, justWrite the bytes of that packet. */
public abstract class BleWriteCallback {
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
