/*
 * Mutable Wi-Fi settings record: SSID, password, IP and port as strings, an optional pile id and a
 * send flag.
 */
package com.valroto.chargingstation.entity

data class WiFiModel(

    var configId: String,

    var ip: String,

    var password: String,

    var pileID: String?,

    var port: String,

    var ssid: String,

    var sendFlag: Boolean
)
