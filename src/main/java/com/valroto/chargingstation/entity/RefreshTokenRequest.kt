package com.valroto.chargingstation.entity

/**
 * Body of the refresh call: the refresh token saved at login, null when none is saved.
 */
class RefreshTokenRequest(var refreshToken: String?)
