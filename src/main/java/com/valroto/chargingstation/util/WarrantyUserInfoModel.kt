/*
 * Serializable user contact and address details, all nullable; WarrantyPileModel carries it.
 */
package com.valroto.chargingstation.util

import java.io.Serializable

class WarrantyUserInfoModel(
    val phone: String?,
    val email: String?,
    val city: String?,
    val area: String?,
    val address: String?,
    val realName: String?,
    val country: String?,
    val zipCode: String?,
) :
    Serializable
