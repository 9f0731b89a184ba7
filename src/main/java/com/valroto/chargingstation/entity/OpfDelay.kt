/*
 * Links a gun id to an optional config id, compared by value.
 */
package com.valroto.chargingstation.entity

data class OpfDelay(
    val gunId: String,
    val configId: String?
)
