/*
 * Holds a pile group's name, reserved current and load-balance flag, all required and mutable.
 */
package com.valroto.chargingstation.entity

data class AddPileGroup(
    var groupName: String,
    var reserveCurrent: Int,
    var loadBalanceFlag: Int
)
