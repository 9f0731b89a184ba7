/*
 * Pairs a pile serial number with its model and version code, all nullable.
 */
package com.valroto.chargingstation.entity

data class PileVersionModel(
    var model: String?,
    var pileSn: String?,
    var versionCode: String?
)
