/*
 * Implements Serializable so a permission key and scope pair can go through Java serialization.
 */
package com.valroto.chargingstation.entity

import java.io.Serializable

data class AppPermissionDto(
    var permissionKey: String?,
    var permissionScope: Int?
) : Serializable
