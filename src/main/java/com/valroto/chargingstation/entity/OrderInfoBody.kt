/*
 * Paged order query filter whose page number and size default to zero.
 */
package com.valroto.chargingstation.entity

class OrderInfoBody(
    var beginTime : String?,
    var endTime : String?,
    var currentPage : Int = 0,
    var pageSize : Int = 0,
    var chargerSN : String?,
    val cardID : String?
)
