package com.valroto.chargingstation.enum_

import androidx.annotation.Keep
import com.valroto.chargingstation.Contants
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.R

/**
 * Every function whose permission can be granted, with the name shown for it. OCPP has no
 * string resource and shows its key.
 */
@Keep
enum class BasicAndAdvancedFunctions(val key: String, private val title: Int?) {
    MAXIMUM_CURRENT(BasicFunctions.MAXIMUM_CURRENT.key, R.string.Max_current),
    SINGLE_CHARGER_LOAD_BALANCE(BasicFunctions.SINGLE_CHARGER_LOAD_BALANCE.key, R.string.Load_Balance),
    CHARGING_MODE(BasicFunctions.CHARGING_MODE.key, R.string.Charging_Mode),
    PHOTOVOLTAIC_LINKAGE(BasicFunctions.PHOTOVOLTAIC_LINKAGE.key, R.string.photovoltaic_linkage_mode),
    PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH(BasicFunctions.PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH.key, R.string.single_three_phase_switch),
    PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH_PARAM(BasicFunctions.PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH_PARAM.key, R.string.single_three_parameters),
    SOFT_RESTART(BasicFunctions.SOFT_RESTART.key, R.string.restart),
    OFF_PEAK_DELAY_SWITCH(BasicFunctions.OFF_PEAK_DELAY_SWITCH.key, R.string.randomised_delay),
    LED_BRIGHTNESS_ADJUSTMENT(AdvancedFeatures.LED_BRIGHTNESS_ADJUSTMENT.key, R.string.Dimming),
    CAR_BOOKING(AdvancedFeatures.CAR_BOOKING.key, R.string.Car_terminal_reservation),
    PE_DETECTION_SWITCH(AdvancedFeatures.PE_DETECTION_SWITCH.key, R.string.pe_enable_detection),
    RIPPLE_CONTROL_SWITCH(AdvancedFeatures.RIPPLE_CONTROL_SWITCH.key, R.string.ripple_control),
    OCPP(Contants.OCPP, null);

    companion object {
        /**
         * The shown name of the function with this key; null for an unknown key.
         */
        fun getValueByKey(key: String): String? {
            val function = values().firstOrNull { it.key == key } ?: return null
            return function.title?.let { FoxApp.instance().getString(it) } ?: function.key
        }
    }
}
