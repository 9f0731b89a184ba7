package com.valroto.chargingstation.entity

/**
 * A calendar date; month runs 1 to 12. A new model is all zeros until a date is set.
 */
class TimeYearModel(var year: Int = 0, var month: Int = 0, var day: Int = 0)
