/*
 * Holds the username, password and country sent for a login.
 */
package com.valroto.chargingstation.entity

class LoginRequest constructor(var username: String, var password: String, var country: String){

}
