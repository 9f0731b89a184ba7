/*
 * Carries nullable pile identity and version fields; the data class generates equality and copy.
 */
package com.valroto.chargingstation.entity

data class AppBluetoothData(
    var pileId: String?,
    var beginSign: String?,
    var softwareVersion: String?,
    var procedureId: Int?,
    var protocolVersion: String?
)
