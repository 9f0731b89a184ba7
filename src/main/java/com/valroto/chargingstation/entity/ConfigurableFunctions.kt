/*
 * Splits app permissions into configurable and non-configurable lists, either possibly null.
 */
package com.valroto.chargingstation.entity

data class ConfigurableFunctions(
    var configurableFunctions: List<AppPermissionDto>?,
    var nonConfigurableFunctions: List<AppPermissionDto>?,
)
