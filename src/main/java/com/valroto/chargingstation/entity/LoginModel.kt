/*
 * A data class that holds the tokens and user type from a login.
 */
package com.valroto.chargingstation.entity

data class LoginModel(var accessToken: String, var expiresTime: Long, var refreshToken: String, var userType: Int)
