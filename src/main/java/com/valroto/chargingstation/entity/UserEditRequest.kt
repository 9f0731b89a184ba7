/*
 * Mutable request holder for a user's phone, address, zip code, city and ID, all nullable.
 */
package com.valroto.chargingstation.entity

class UserEditRequest {
    var phone: String? = null
    var address: String? = null
    var zipCode: String? = null
    var city: String? = null
    var userID: String? = null
}
