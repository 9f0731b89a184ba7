/*
 * Request body carrying only a nullable password, null until set.
 */
package com.valroto.chargingstation.entity

class UserCancelRequest {
    var password: String? = null
}
