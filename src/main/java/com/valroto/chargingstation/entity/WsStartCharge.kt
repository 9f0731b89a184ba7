/*
 * Immutable start-charge record naming one pile, with integer ret and reason codes.
 */
package com.valroto.chargingstation.entity

data class WsStartCharge(
    val pileId: String,
    val ret: Int,
    val reason: Int
)
