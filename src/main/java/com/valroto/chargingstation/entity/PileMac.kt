/*
 * Holds a pile's Wi-Fi and two LAN MAC addresses, each possibly null.
 */
package com.valroto.chargingstation.entity

data class PileMac(
    var wifiMac: String?,
    var lan1Mac: String?,
    var lan2Mac : String?
)
