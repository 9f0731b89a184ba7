/*
 * One timer window with start, end, dates and sort order, all nullable.
 */
package com.valroto.chargingstation.entity

class OffPeakHourData(
    var timerId: String?,
    var startTime: String?,
    var endTime: String?,
    var timerDates: Array<String>?,
    var sort: Int?,
    var language: String?
)
