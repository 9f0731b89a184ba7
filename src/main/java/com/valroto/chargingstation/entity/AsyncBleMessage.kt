/*
 * Pairs a message type with its text; both are non-null and mutable.
 */
package com.valroto.chargingstation.entity

data class AsyncBleMessage(var type: String, var msg: String)
