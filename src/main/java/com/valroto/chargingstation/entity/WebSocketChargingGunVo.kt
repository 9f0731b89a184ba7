/*
 * Immutable record tying a charging gun to its pile, station and tenant, with a numeric state.
 */
package com.valroto.chargingstation.entity

data class WebSocketChargingGunVo (
    val bizId: String,
    val pileId: String,
    val stationId: String,
    val tenantId: String,
    val bizType: String,
    val dataTime: String,
    val gunId: String,
    val gunNum: Int,
    val state: Int
)
