/*
 * Immutable pair of integer codes, ret and reason; data-class equality compares both.
 */
package com.valroto.chargingstation.entity

data class WsNetWorkMsg(
    val ret: Int,
    val reason: Int
)
