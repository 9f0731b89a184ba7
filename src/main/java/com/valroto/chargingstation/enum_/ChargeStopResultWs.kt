/*
 * Turns a charger's stop-reason code into a localized message for display. Each constant pairs a
 * code taken from StopReasonEnum with a string resource id. getValue scans the constants in
 * declaration order for the first equal code, then resolves that resource through the application
 * instance at call time. Several codes share one message: the _V2 constants reuse the strings of
 * earlier constants, so two different codes can show identical text. A code with no constant gives
 * null rather than the unknown-reason message, so callers choose their own fallback.
 */
package com.valroto.chargingstation.enum_

import androidx.annotation.Keep
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.R
import com.mt.iot.enums.StopReasonEnum

/**
 * Messages for why a charge ended or did not start, keyed by the codes of StopReasonEnum.
 */
@Keep
enum class ChargeStopResultWs(val code: Int, private val value: Int) {
    /**
     * code is copied from StopReasonEnum rather than written here, so the numbers stay whatever
     * that library defines; value is a string resource id, not text.
     */
    COMMAND_STOP(StopReasonEnum.COMMAND_STOP.code, R.string.Command_stop),
    CHARGING_TIME_OVER(StopReasonEnum.CHARGING_TIME_OVER.code, R.string.Timed_charging_completed),
    WAIT_S2_TIMEOUT(StopReasonEnum.WAIT_S2_TIMEOUT.code, R.string.Waiting_for_S2_timeout),
    CHARGING_PAUSE_TIMEOUT(StopReasonEnum.CHARGING_PAUSE_TIMEOUT.code, R.string.Charging_pause_timeout),
    EMERGENCY_STOP(StopReasonEnum.EMERGENCY_STOP.code, R.string.Emergency_stop),
    CP_VOLTAGE_ABNORMALITY(StopReasonEnum.CP_VOLTAGE_ABNORMALITY.code, R.string.CP_voltage_abnormality),
    ABNORMAL_DRAW(StopReasonEnum.ABNORMAL_DRAW.code, R.string.Abnormal_gun_extraction),
    ABNORMAL_AC_CONTACTOR(StopReasonEnum.ABNORMAL_AC_CONTACTOR.code, R.string.Abnormal_AC_contactor),
    ABNORMAL_ELECTRONIC_LOCK(StopReasonEnum.ABNORMAL_ELECTRONIC_LOCK.code, R.string.Abnormal_electronic_lock),
    ABNORMAL_CARD_READER(StopReasonEnum.ABNORMAL_CARD_READER.code, R.string.Abnormal_card_reader),
    OVER_CURRENT(StopReasonEnum.OVER_CURRENT.code, R.string.Overcurrent_anomaly),
    OVERPRESSURE(StopReasonEnum.OVERPRESSURE.code, R.string.Abnormal_overvoltage),
    UNDER_VOLTAGE(StopReasonEnum.UNDER_VOLTAGE.code, R.string.Under_voltage_abnormality),
    OVER_TEMPERATURE(StopReasonEnum.OVER_TEMPERATURE.code, R.string.Over_temperature_fault),
    ELECTRIC_LEAKAGE(StopReasonEnum.ELECTRIC_LEAKAGE.code, R.string.Abnormal_leakage),
    REVERSE_CONNECTION_OF_N_WIRE(StopReasonEnum.REVERSE_CONNECTION_OF_N_WIRE.code, R.string.N_wire_reverse_connection_fault),
    FREQUENCY_ANOMALY(StopReasonEnum.FREQUENCY_ANOMALY.code, R.string.Abnormal_frequency),
    STOP_BUTTON_TO_STOP(StopReasonEnum.STOP_BUTTON_TO_STOP.code, R.string.Charging_stop_button_stops),
    CIRCUIT_BREAKER_STOPPED_ABNORMALLY(StopReasonEnum.CIRCUIT_BREAKER_STOPPED_ABNORMALLY.code, R.string.Abnormal_stop_of_circuit_breaker),
    PHASE_LOSS_STOPS(StopReasonEnum.PHASE_LOSS_STOPS.code, R.string.Phase_loss_stop),
    PE_STOPS_ABNORMALLY(StopReasonEnum.PE_STOPS_ABNORMALLY.code, R.string.PE_abnormal_stop),
    EXTERNAL_METER_ABNORMAL_STOP(StopReasonEnum.EXTERNAL_METER_ABNORMAL_STOP.code, R.string.Abnormal_stop_of_external_electricity_meter),
    ONBOARD_ENVIRONMENT_OVER_TEMPERATURE_STOP(StopReasonEnum.ONBOARD_ENVIRONMENT_OVER_TEMPERATURE_STOP.code, R.string.Onboard_environment_overheating_stop),
    METERING_CHIP_FAILURE_STOP(StopReasonEnum.METERING_CHIP_FAILURE_STOP.code, R.string.Measurement_chip_fault_stop),
    ACCESS_CONTROL_FAILURE_STOP(StopReasonEnum.ACCESS_CONTROL_FAILURE_STOP.code, R.string.Access_control_malfunction_stop),
    CARD_SWIPING_STOP(StopReasonEnum.CARD_SWIPING_STOP.code, R.string.Card_swiping_stop),
    BUTTON_STOP(StopReasonEnum.BUTTON_STOP.code, R.string.Button_stop),
    REMOTE_STOP(StopReasonEnum.REMOTE_STOP.code, R.string.Remote_stop),
    STOP_TIME_REACHED(StopReasonEnum.STOP_TIME_REACHED.code, R.string.Stop_time_reached),
    PREDETERMINED_AMOUNT_REACHED(StopReasonEnum.PREDETERMINED_AMOUNT_REACHED.code, R.string.Reaching_the_predetermined_amount),
    PREDETERMINED_SOC_REACHED(StopReasonEnum.PREDETERMINED_SOC_REACHED.code, R.string.Reaching_the_predetermined_SOC),
    PREDETERMINED_ELECTRIC_REACHED(StopReasonEnum.PREDETERMINED_ELECTRIC_REACHED.code, R.string.Reaching_the_predetermined_battery_level),
    /**
     * Shares Waiting_for_S2_timeout with WAIT_S2_TIMEOUT, so the message alone cannot tell the two
     * codes apart; only the code itself can.
     */
    WAIT_S2_TIMEOUT_V2(StopReasonEnum.WAIT_S2_TIMEOUT_V2.code, R.string.Waiting_for_S2_timeout),
    PILE_PAUSE_TIMEOUT(StopReasonEnum.PILE_PAUSE_TIMEOUT.code, R.string.Pile_pause_timeout),
    EMERGENCY_STOP_V2(StopReasonEnum.EMERGENCY_STOP_V2.code, R.string.Emergency_stop),
    /**
     * Unlike most _V2 entries around it, this one has its own string, CP_voltage_abnormal_stop,
     * distinct from the message of CP_VOLTAGE_ABNORMALITY.
     */
    CP_VOLTAGE_ABNORMALITY_STOP(StopReasonEnum.CP_VOLTAGE_ABNORMALITY_STOP.code, R.string.CP_voltage_abnormal_stop),
    /**
     * STOP_DRAW and ABNORMAL_DRAW are separate codes with separate strings, one for pulling the
     * gun to stop and one for abnormal gun extraction.
     */
    STOP_DRAW(StopReasonEnum.STOP_DRAW.code, R.string.Pulling_the_gun_to_stop),
    ABNORMAL_AC_CONTACTOR_V2(StopReasonEnum.ABNORMAL_AC_CONTACTOR_V2.code, R.string.Abnormal_AC_contactor),
    ABNORMAL_ELECTRONIC_LOCK_V2(StopReasonEnum.ABNORMAL_ELECTRONIC_LOCK_V2.code, R.string.Abnormal_electronic_lock),
    ABNORMAL_CARD_READER_V2(StopReasonEnum.ABNORMAL_CARD_READER_V2.code, R.string.Abnormal_card_reader),
    ELECTRIC_LEAKAGE_V2(StopReasonEnum.ELECTRIC_LEAKAGE_V2.code, R.string.Abnormal_leakage),
    REVERSE_CONNECTION_OF_N_WIRE_V2(StopReasonEnum.REVERSE_CONNECTION_OF_N_WIRE_V2.code, R.string.N_wire_reverse_connection_fault),
    FREQUENCY_ANOMALY_V2(StopReasonEnum.FREQUENCY_ANOMALY_V2.code, R.string.Abnormal_frequency),
    CIRCUIT_BREAKER_ABNORMALLY(StopReasonEnum.CIRCUIT_BREAKER_ABNORMALLY.code, R.string.Abnormal_circuit_breaker),
    PHASE_LOSS_STOPPED_ABNORMALLY(StopReasonEnum.PHASE_LOSS_STOPPED_ABNORMALLY.code, R.string.Abnormal_phase_loss_stop),
    PE_STOPS_ABNORMALLY_V2(StopReasonEnum.PE_STOPS_ABNORMALLY_V2.code, R.string.PE_abnormal_stop),
    OVER_CURRENT_V2(StopReasonEnum.OVER_CURRENT_V2.code, R.string.Overcurrent_anomaly),
    OVERPRESSURE_V2(StopReasonEnum.OVERPRESSURE_V2.code, R.string.Abnormal_overvoltage),
    UNDER_VOLTAGE_V2(StopReasonEnum.UNDER_VOLTAGE_V2.code, R.string.Under_voltage_abnormality),
    OVER_TEMPERATURE_ANOMALY(StopReasonEnum.OVER_TEMPERATURE_ANOMALY.code, R.string.Over_temperature_anomaly),
    EXTERNAL_METER_ABNORMALY(StopReasonEnum.EXTERNAL_METER_ABNORMALY.code, R.string.Abnormal_external_electricity_meter),
    INTERNAL_METER_ABNORMALY(StopReasonEnum.INTERNAL_METER_ABNORMALY.code, R.string.Internal_meter_abnormality),
    /**
     * Shown only when the device sends this constant's own code; getValue does not fall back to it
     * for codes missing from the list.
     */
    UNKNOWN_REASON_STOP(StopReasonEnum.UNKNOWN_REASON_STOP.code, R.string.Unknown_abnormality);

    /**
     * If two constants ever carried the same code, firstOrNull would return the earlier one and
     * the later would never be shown. Example: a lookup of the code of WAIT_S2_TIMEOUT_V2 walks
     * past the first 32 constants before it matches.
     */
    companion object {
        /**
         * The message for a result code; null for a code without one.
         */
        fun getValue(code: Int): String? =
            values().firstOrNull { it.code == code }?.let { FoxApp.instance().getString(it.value) }
    }
}
