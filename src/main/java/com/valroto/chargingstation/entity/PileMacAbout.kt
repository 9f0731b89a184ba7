/*
 * Holds the same three nullable MAC addresses, tied to a non-null pileId.
 */
package com.valroto.chargingstation.entity

data class PileMacAbout(
    var pileId: String,
    var wifiMac: String?,
    var lan1Mac: String?,
    var lan2Mac : String?
)
