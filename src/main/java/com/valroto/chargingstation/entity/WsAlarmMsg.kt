/*
 * Immutable alarm record for one pile, with a name, time as text and an integer status.
 */
package com.valroto.chargingstation.entity

data class WsAlarmMsg(

    val pileId: String,
    val alarmName: String,
    val alarmTime: String,
    val alarmStatus: Int
)
