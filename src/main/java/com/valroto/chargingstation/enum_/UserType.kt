/*
 * User roles pairing numeric codes 10 and 11 with display labels.
 */
package com.valroto.chargingstation.enum_

import androidx.annotation.Keep

@Keep
enum class UserType(val code: Int,val type: String) {
    APP(10, "App用户"),
    INSTALLATION_PERSONNEL(11, "安装员"),
}
