/*
 * Named environment entry holding a display name and a path string.
 */
package com.valroto.chargingstation.entity

data class Environment(
    var name: String,
    var path: String
)
