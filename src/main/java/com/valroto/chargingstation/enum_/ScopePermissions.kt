package com.valroto.chargingstation.enum_

import androidx.annotation.Keep

/**
 * permissionScope of a function: 1 read-write, 2 read only, 3 hidden, as AuthorizationSelectActivity
 * sets them.
 */
@Keep
enum class ScopePermissions(val code: Int) {
    READ_WRITE(1),
    READ(2),
    INVISIBLE(3)
}
