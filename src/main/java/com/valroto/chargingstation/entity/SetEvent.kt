/*
 * Pairs an event name with its SetMsg payload; both are required and non-null.
 */
package com.valroto.chargingstation.entity

data class SetEvent(
    var event: String,
    var msg: SetMsg
    )
