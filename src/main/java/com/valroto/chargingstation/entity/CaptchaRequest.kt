/*
 * Bundles the classify, type and username strings, all non-null, into one request object.
 */
package com.valroto.chargingstation.entity

data class CaptchaRequest (  var classify: String, var type: String, var username: String)
