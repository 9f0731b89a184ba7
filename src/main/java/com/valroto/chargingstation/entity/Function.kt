/*
 * Wraps a nullable pile identifier in a single-field data class.
 */
package com.valroto.chargingstation.entity

data class Function(
    var pileId: String?
)
