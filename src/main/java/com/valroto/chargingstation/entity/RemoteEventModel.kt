/*
 * Links a config to a pile by two required ids, with an optional config type and pile version.
 */
package com.valroto.chargingstation.entity

data class RemoteEventModel(
    var configId: String,
    var pileId: String,
    var configType: Int?,
    var pileVersion: String?
)
