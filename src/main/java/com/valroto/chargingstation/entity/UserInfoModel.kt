/*
 * Serializable holder of nullable user contact fields and ID, so instances can pass through Java
 * object serialization.
 */
package com.valroto.chargingstation.entity

import java.io.Serializable

class UserInfoModel : Serializable {
    var phone: String? = null
    var address: String? = null
    var city: String? = null
    var zipCode: String? = null
    var email: String? = null
    var userID: String? = null
}
