/*
 * One pile timer entry, with start and end times split into nullable hour and minute strings; only
 * timerId and startFlag are non-null.
 */
package com.valroto.chargingstation.entity

data class PileTimingSingleVo(
    var bizId: String?,
    var endHour: String?,
    var endMin: String?,
    var startFlag: Int,
    var startHour: String?,
    var startMin: String?,
    var timerId: String
)
