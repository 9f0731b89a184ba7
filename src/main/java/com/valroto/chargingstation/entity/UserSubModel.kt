/*
 * Holds a nullable account and grant time, with an integer id defaulting to zero.
 */
package com.valroto.chargingstation.entity

class UserSubModel {
    var account: String? = null
    var id = 0
    var grantTime: String? = null
}
