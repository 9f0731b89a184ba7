/*
 * Charger operating modes keyed by integer, resolved through a key map in the companion.
 */
package com.valroto.chargingstation.enum_

import androidx.annotation.Keep

@Keep
enum class ChargerModel(val key: Int, ) {
    Controlled(0), DirectCharging(1), Locked(2), OTHER(-2);
    companion object {
        private val map = ChargerModel.values().associateBy(ChargerModel::key)
        fun getValueByKey(key: Int): ChargerModel{
            // Unmatched keys such as 5 fall back to Controlled, not OTHER.
            return map[key] ?: Controlled
        }
    }
}
