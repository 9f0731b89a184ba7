/*
 * Maps the timed-charge set result codes of TimedChargeSetResultEnum to localized messages. Each
 * constant pairs a library code with a string resource, and getValue looks up a code among the
 * constants and returns its message text through FoxApp.instance(), or null.
 */
package com.valroto.chargingstation.enum_

import androidx.annotation.Keep
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.R
import com.mt.iot.enums.TimedChargeSetResultEnum

/**
 * Messages for the charger's timed-charge set results, keyed by the codes of
 * TimedChargeSetResultEnum.
 */
@Keep
enum class AndroidTimedChargeSetResultEnum(val code: Int, private val value: Int) {
    /**
     * Codes come from the library enum, so this table follows its values without restating any
     * numbers.
     */
    SCHEDULED_TASK_NOT_EXIST(TimedChargeSetResultEnum.SCHEDULED_TASK_NOT_EXIST.code, R.string.Task_does_not_exist),
    STORAGE_FAILED(TimedChargeSetResultEnum.STORAGE_FAILED.code, R.string.Storage_failed),
    PARAMS_ABNORMAL(TimedChargeSetResultEnum.PARAMS_ABNORMAL.code, R.string.Parameter_error),
    SCHEDULED_TASK_EXIST(TimedChargeSetResultEnum.SCHEDULED_TASK_EXIST.code, R.string.Task_exists_already),
    SCHEDULED_TASK_FULL(TimedChargeSetResultEnum.SCHEDULED_TASK_FULL.code, R.string.The_scheduled_task_is_full),
    ORDER_FULL(TimedChargeSetResultEnum.ORDER_FULL.code, R.string.Timing_task_is_full),
    NOT_INSERT_GUN(TimedChargeSetResultEnum.NOT_INSERT_GUN.code, R.string.The_pile_is_not_in_a_gun_inserted_state_and_cannot_be_operated),
    TIME_ID_NOT_EXIST(TimedChargeSetResultEnum.TIME_ID_NOT_EXIST.code, R.string.Appointment_ID_does_not_exist),
    OPERATE_PARAMS_ABNORMAL(TimedChargeSetResultEnum.OPERATE_PARAMS_ABNORMAL.code, R.string.Abnormal_operation_parameters),
    PILE_NOT_CONNECT(TimedChargeSetResultEnum.PILE_NOT_CONNECT.code, R.string.EV_Charger_offline),
    PILE_FAULT(TimedChargeSetResultEnum.PILE_FAULT.code, R.string.EV_Charger_fault),
    ILLEGAL_TIMING(TimedChargeSetResultEnum.ILLEGAL_TIMING.code, R.string.Illegal_timing),
    NOT_CONTROL_MODEL(TimedChargeSetResultEnum.NOT_CONTROL_MODEL.code, R.string.Uncontrolled_mode),
    /**
     * OTHER shows the same Other_reasons text that the card enums use.
     */
    OTHER(TimedChargeSetResultEnum.OTHER.code, R.string.Other_reasons),
    NO_SET_RATE(TimedChargeSetResultEnum.NO_SET_RATE.code, R.string.Abnormal_charging_station_rate),
    DATA_EXCEPTION(TimedChargeSetResultEnum.DATA_EXCEPTION.code, R.string.Data_Illegal_),
    MODE_NOT_MATCH(TimedChargeSetResultEnum.MODE_NOT_MATCH.code, R.string.Locked_mode_does_not_support_timed_charging);

    /**
     * Searches values() from the first constant on and returns the first code match. The text is
     * resolved on every call, so it follows the current resources.
     */
    companion object {
        /**
         * The message for a result code; null for a code without one.
         */
        fun getValue(code: Int): String? =
            values().firstOrNull { it.code == code }?.let { FoxApp.instance().getString(it.value) }
    }
}
