/*
 * Charging work states keyed by integer, resolved through a key map in the companion.
 */
package com.valroto.chargingstation.enum_

import androidx.annotation.Keep

@Keep
enum class WorkStatus(val key: Int) {
    OFFLINE(-1),
    FREE(0),
    INSERT_GUN(1),
    START(2),
    CHARGE(3),
    CAR_PAUSE(4),
    STOP(5),
    FAULT(6),
    PILE_PAUSE(7),
    RESERVATION(8),
    DELAY_START(9),
    LOCKED(100),

    //扫描充电
    SCANNING(10),
    WAITING(11),
    UNKNOWN(-2);

    companion object {
        private val map = WorkStatus.values().associateBy(WorkStatus::key)
        fun getValueByKey(key: Int): WorkStatus {

            // Unknown keys fall back to OFFLINE, while -2 resolves to UNKNOWN and 100 to LOCKED.
            return map[key] ?: OFFLINE
        }
    }
}
