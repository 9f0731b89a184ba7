/*
 * Wraps one nullable, reassignable pile identifier string.
 */
package com.valroto.chargingstation.entity

data class PileId(
    var pileId: String?
)
