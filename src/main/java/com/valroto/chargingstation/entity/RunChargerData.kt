/*
 * One charging reading in which voltage, current, power and time are all kept as strings rather
 * than numbers.
 */
package com.valroto.chargingstation.entity

data class RunChargerData(
    var chargeVoltage: String,
    var rechargeCurrent: String,
    var tvChargePower: String,
    var time: String
)
