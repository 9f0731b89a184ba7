/*
 * Describes a charge fault by code, name, integer status and version, none of which may be null.
 */
package com.valroto.chargingstation.entity

data class ChargeFaultModel (
    var code:String,
    var name:String,
    var status:Int,
    var version:Int
)
