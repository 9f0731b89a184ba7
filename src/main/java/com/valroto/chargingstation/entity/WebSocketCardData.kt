/*
 * Card payload with serial, command type and result, plus a nullable configuration id and its
 * result.
 */
package com.valroto.chargingstation.entity

data class WebSocketCardData(
    var cardSn: String,
    val cmdType: Int,
    var result: Int,//结果
    val confId: Int?,
    val confResult: Int? //结果
)
