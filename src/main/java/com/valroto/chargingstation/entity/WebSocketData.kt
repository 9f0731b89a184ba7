/*
 * Groups one gun id with its state, data text and work mode.
 */
package com.valroto.chargingstation.entity

data class WebSocketData(
    var gunId: String,
    var state: String,
    var data: String,
    var workMode: Int,
)
