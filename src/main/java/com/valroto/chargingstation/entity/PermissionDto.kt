/*
 * Groups the AppPermissionDto entries for one charger into two nullable lists, base and advanced.
 */
package com.valroto.chargingstation.entity

data class PermissionDto(
    var chargerId:String?,

    var baseFunction:List<AppPermissionDto>?,

    var advancedFunction:List<AppPermissionDto>?
)
