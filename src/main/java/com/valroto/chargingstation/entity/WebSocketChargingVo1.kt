package com.valroto.chargingstation.entity

/**
 * Immutable summary of a gun's pile, its state as text, and its work mode.
 */
data class WebSocketChargingVo1 (

    val gunId: String,

    val pileId: String,

    val state: String,

    val workMode: Int
)
