/*
 * LitePal-stored record with a private integer id defaulting to zero and a nullable username.
 */
package com.valroto.chargingstation.entity

import org.litepal.crud.LitePalSupport

class UserInfo : LitePalSupport() {
    private var id = 0
    private var username: String? = null
}
