package com.valroto.chargingstation.entity

import org.litepal.crud.LitePalSupport as ul0

/**
 * id starts at 0 and username at null until assigned.
 */
class UserInfo : ul0() {
    private var id = 0
    private var username: String? = null
}
