/*
 * Menu entries, each carrying a lowercase snake_case string value beside its constant name.
 */
package com.valroto.chargingstation.enum_

import androidx.annotation.Keep

@Keep
enum class Menu(val value: String) {
    SET_UP("set_up"),
    CHARGE_CARD("charge_card"),
    FAULT("fault"),
    NETWORK("network"),
    UPGRADE("upgrade"),
    OCPP("ocpp"),
    ABOUT("about"),
    PERMISSION("permission")
}
