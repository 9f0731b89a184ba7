/*
 * Holds the AppPermissionDto entries for one charger as a single nullable flat list, with no base
 * or advanced split.
 */
package com.valroto.chargingstation.entity

data class PermissionListDto(
    var chargerId:String?,

    var permissionList:List<AppPermissionDto>?
)
