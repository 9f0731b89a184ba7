/*
 * A page of order records plus paging counts that default to zero.
 */
package com.valroto.chargingstation.entity

import com.valroto.chargingstation.api.model.OrderInfoModel

class OrderListModel (
    var total : Int  = 0,
    var current : Int = 0,
    var size : Int = 0,
    var pages : Int = 0,
    var records : List<OrderInfoModel>
)
