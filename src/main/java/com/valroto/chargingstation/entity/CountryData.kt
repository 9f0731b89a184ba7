/*
 * One selectable country entry: name, path, checked state and integer flag value.
 */
package com.valroto.chargingstation.entity

data class CountryData(
    var name: String,
    var isCheck: Boolean = false,
    var nationalFlag: Int = 0,
    var path: String
)
