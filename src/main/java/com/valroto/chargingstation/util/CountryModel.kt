/*
 * Serializable holder of a country's code, name and changeable translation.
 */
package com.valroto.chargingstation.util

import java.io.Serializable

class CountryModel(
    val countryCode: String?,
    val countryName: String,
    var translate:String?
):Serializable
