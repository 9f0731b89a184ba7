/*
 * Serializable holder of warranty flags and optional user details.
 */
package com.valroto.chargingstation.util

import java.io.Serializable

class WarrantyPileModel(
    val isStart: Boolean = false,
    val isAppUser: Boolean = true,
    val appUser: WarrantyUserInfoModel?
) :
    Serializable
