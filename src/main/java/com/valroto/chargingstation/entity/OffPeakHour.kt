/*
 * Pairs a nullable pile id with an integer off-peak-hour flag.
 */
package com.valroto.chargingstation.entity

class OffPeakHour(
    var pileId: String?,
    var offPeakHourFlag: Int
)
