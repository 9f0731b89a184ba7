/*
 * Permission categories, each pairing a numeric code with a display label.
 */
package com.valroto.chargingstation.enum_

import androidx.annotation.Keep

@Keep
enum class PermissionType(val code: Int, val type: String) {
    MENU(1, "菜单"),
    BASICFUNCTIONS(2, "基本功能"),
    ADVANCEDFEATURES(3, "高级功能")
}
