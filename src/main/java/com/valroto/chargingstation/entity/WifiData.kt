/*
 * Mutable wrapper around one nullable pile id; data-class equality compares only that field.
 */
package com.valroto.chargingstation.entity

data class WifiData(
    var pileId: String?
)
