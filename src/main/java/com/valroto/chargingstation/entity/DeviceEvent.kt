/*
 * Value pairing a device event string with its message text.
 */
package com.valroto.chargingstation.entity

data class DeviceEvent(
    var event: String,
    var msg: String
)
