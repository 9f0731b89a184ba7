// Stands in for FastBle's BleScanState (com.clj.fastble.data), which no registry serves.
package com.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
