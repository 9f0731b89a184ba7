// Stands in for FastBle's BleException (com.clj.fastble.exception), which no registry serves.
package com.clj.fastble.exception;

import java.io.Serializable;

/** Why a connect, notify or write failed. */
public class BleException implements Serializable {
    private final String description;

    public BleException(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException { description='" + description + "' }";
    }
}
