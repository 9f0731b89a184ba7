package com.valroto.chargingstation.util

import com.alibaba.fastjson2.JSON
import com.clj.fastble.BleManager

/**
 * Returns the shared BleManager instance; every caller gets the same one.
 */
public fun getFastBle(): BleManager {
    return BleManager.getInstance()
}

/**
 * The same instance as getFastBle(), read as a property.
 */
val fastBle: BleManager @JvmName("fastBle") get() = getFastBle()

/**
 * Serializes any receiver to a JSON string with fastjson2.
 */
public fun Any.toJson(): String {
    return JSON.toJSONString(this)
}
