/*
 * Mutable holder for one delay value, kept as a string rather than a number.
 */
package com.valroto.chargingstation.entity

data class WsDelayTime(
    var value: String
)
