package com.valroto.chargingstation.enum_

import androidx.annotation.Keep

/**
 * Functions of the advanced settings screen; `key` is the permissionKey of its AppPermissionDto.
 */
@Keep
enum class AdvancedFeatures(val key: String) {
    LED_BRIGHTNESS_ADJUSTMENT("LED_BRIGHTNESS_ADJUSTMENT"),
    CAR_BOOKING("CAR_BOOKING"),
    PE_DETECTION_SWITCH("PE_DETECTION_SWITCH"),
    RIPPLE_CONTROL_SWITCH("RIPPLE_CONTROL_SWITCH"),
}
