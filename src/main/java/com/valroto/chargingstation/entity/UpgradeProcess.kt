/*
 * Pairs a pileId with mutable current and total counts and an attach string.
 */
package com.valroto.chargingstation.entity

data class UpgradeProcess(
    val pileId : String,
    var current : Int,
    var total: Int,
    var attach : String
)
