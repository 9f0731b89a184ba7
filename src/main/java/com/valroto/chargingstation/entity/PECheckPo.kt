/*
 * Mutable data holder that ties a config id and a pile id to an integer state.
 */
package com.valroto.chargingstation.entity

data class PECheckPo(
    var configId: String,
    var pileId: String,
    var state: Int
)
