/*
 * Pairs a pile ID with its OCPP version string; either may be null.
 */
package com.valroto.chargingstation.entity

data class AppBluetoothOCPPVersion(
  var pileId: String?,
  var ocppVersion: String?
)
