/*
 * Wraps one WebSocketData with a type, its own work mode and a Long time.
 */
package com.valroto.chargingstation.entity

data class WebSocketVo(
    var type: String,
    var data: WebSocketData,
    var workMode: Int,
    var time: Long
)
