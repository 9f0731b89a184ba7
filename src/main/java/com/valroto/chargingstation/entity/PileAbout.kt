/*
 * Serializable record of a pile's serial, model, protocol and version strings, plus optional
 * warranty bounds and OCPP version.
 */
package com.valroto.chargingstation.entity

import java.io.Serializable

/**
 * Only the three MAC address fields are var, so they can be set after construction.
 */
data class PileAbout(
    val pileSn: String,
    val model: String,
    val protocolType: String,
    val versionCode: String,
    val warrantyStartTime: Long?,
    val warrantyEndTime: Long?,
    val ocppVersionCode: String?,
    var wifiMac: String?,
    var lan1Mac: String?,
    var lan2Mac: String?
) : Serializable
