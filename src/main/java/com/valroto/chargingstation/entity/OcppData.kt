/*
 * Holds a pile's OCPP connection settings; equality and copy cover all eight fields.
 */
package com.valroto.chargingstation.entity

data class OcppData(
    var pileId: String?,
    var ocppUrl: String,
    var securityProfile: Int,
    var authorizationKey: String?,
    var cpoName: String?,
    var ocppProtocolVersion: Int?,
    var ocppPileId: String?,
    var sendFlag: Boolean
)
