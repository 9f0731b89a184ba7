package com.valroto.chargingstation.enum_

import androidx.annotation.Keep

/**
 * Basic functions of the charger settings screen; `key` is the permissionKey of its AppPermissionDto.
 */
@Keep
enum class BasicFunctions(val key: String) {
    MAXIMUM_CURRENT("MAXIMUM_CURRENT"),
    SINGLE_CHARGER_LOAD_BALANCE("SINGLE_CHARGER_LOAD_BALANCE"),
    CHARGING_MODE("CHARGING_MODE"),
    PHOTOVOLTAIC_LINKAGE("PHOTOVOLTAIC_LINKAGE"),
    PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH("PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH"),
    PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH_PARAM("PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH_PARAM"),
    SOFT_RESTART("SOFT_RESTART"),
    OFF_PEAK_DELAY_SWITCH("OFF_PEAK_DELAY_SWITCH"),
}
