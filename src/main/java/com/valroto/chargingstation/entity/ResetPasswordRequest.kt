/*
 * Password reset input; as a plain class rather than a data class, it gets no generated equals,
 * copy or toString.
 */
package com.valroto.chargingstation.entity

class ResetPasswordRequest(var username: String, var newPassword: String, var captcha: String)
