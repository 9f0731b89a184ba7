/*
 * One timestamped raw Bluetooth data string tagged with pile and source.
 */
package com.valroto.chargingstation.entity

data class OriginBluetoothData(
    var time : Long,
    var pileId :String?,
    var data :String,
    var source : String
)
