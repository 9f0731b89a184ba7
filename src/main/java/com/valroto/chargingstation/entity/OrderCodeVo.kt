/*
 * Wraps a single non-null order code; data class equality compares it.
 */
package com.valroto.chargingstation.entity

data class OrderCodeVo(
    val orderCode: String
)
