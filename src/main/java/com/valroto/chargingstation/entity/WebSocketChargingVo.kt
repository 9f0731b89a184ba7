package com.valroto.chargingstation.entity

/**
 * Mutable envelope pairing a type string and timestamp with one gun's charging readings.
 */
data class WebSocketChargingVo (

    var type: String,

    var data: WebSocketChargingData,

    var workMode: Int, //工作模式

    var time: Long //时间戳

)
