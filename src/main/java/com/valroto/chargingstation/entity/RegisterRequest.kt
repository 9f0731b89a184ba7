/*
 * Registration input in which username, password and captcha are each a required non-null string.
 */
package com.valroto.chargingstation.entity

data class RegisterRequest(
    var captcha: String,
    var password: String,
    var username: String
)
