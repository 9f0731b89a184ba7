/*
 * Wraps one card data payload under an event name; both fields stay mutable and non-null.
 */
package com.valroto.chargingstation.entity

data class WebSocketCardVo(
    var event: String,
    var msg: WebSocketCardData
)
