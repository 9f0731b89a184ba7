/*
 * Catalogues pile alarm and fault kinds, each with a numeric type, a short code and a message
 * name, with companion lookups translating between them. Each lookup scans values() in declaration
 * order and stops at the first exact, case-sensitive match. The code-and-message lookups return
 * null on a miss, while the constant lookup throws.
 */
package com.valroto.chargingstation.enum_

import androidx.annotation.Keep

/**
 * Type numbers run 1 to 23 and then jump to 25; no constant has type 24. Code and message differ
 * for most constants, e.g. code "leakage" pairs with message "leakageFault".
 */
@Keep
enum class PileAlarmTypeEnum(var type:Int,var code: String, var message: String) {
    //1
    TOTAL_FAULT(1, "ChargeControlStatus", "ChargeControlStatus"),
    //2
    TOTAL_ALARM(2,"warn", "OverviewAlarm"),
    //3
    EMERGENCY_STOP_FAULT(3,"emergencyStop", "EmergencyStopFault"),
    //4
    LIGHTNING_PROTECTION_DEVICE_FAULT(4,"lightningArrester", "LightningProtectorFault"),
    //5
    GUN_HEAD_OVER_TEMPERATURE_FAULT(5,"overHeat", "TipOvertemperatureFault"),
    //6
    INPUT_OVER_VOLTAGE_FAULT(6,"inOverVolt", "InputOvervoltageFault"),
    //7
    INPUT_UNDER_VOLTAGE_FAULT(7,"inUnderVolt", "InputUndervoltageFault"),
    //8
    AC_OUTPUT_CONTACTOR_STATUS(8,"acOutputContactorStatus", "Malfunction"),
    //9
    OUTPUT_OVER_CURRENT_FAULT(9,"outOverCurrent", "OutputOvercurrentFault"),
    //10
    AC_INPUT_CIRCUIT_BREAKER_FAULT(10,"breakerFault", "ACInputCircuitBreakerFault"),
    //11
    ELECTRONIC_LOCK_FAULT(11,"ElectronicLockFault", "ElectronicLockFault"),
    //12
    LEAKAGE_FAULT(12,"leakage", "leakageFault"),
    //13
    ENTRANCE_GUARD_FAULT(13,"access", "EntranceGuardFault"),
    //14
    FLOODING_FAULT(14,"flooding", "FloodingFault"),
    //15
    CHARGE_GUN_NOT_RETURNED_ALARM(15,"chargerRecovery", "ChargeGunNotReturnedAlarm"),
    //16
    CHARGE_PORT_OVER_TEMPERATURE_ALARM(16,"chargerOverHeat", "ChargePortOvertemperatureAlarm"),
    //17
    N_WIRE_BACK_CONNECTION_FAULT(17,"NLineIncorrect", "N-lineReverseFault"),
    //18
    CARD_READER_ANOMALY(18,"cardReaderFault", "CardReaderFault"),
    //19
    FREQUENCY_ANOMALY(19,"freqFault", "FrequencyFault"),
    //20
    ENVIRONMENT_TEMPERATURE_OVER_ALARM(20,"envOverHeat", "EnvironmentTemperatureOverAlarm"),
    //21
    PE_GROUND_FAULT(21,"peGroundFault", "PEGroundFault"),
    //22
    VOLTAGE_PHASE_FAULT(22,"voltagePhaseFault", "VoltagePhaseLossFault"),
    //23
    METER_COMMUNICATION_ANOMALY(23,"meterCommFault", "MeterCommunicationFault"),

    //25
    METER_COMMUNICATION_ANOMALY_EXTERNAL(25,"meterCommunicationAnomalyExternal", "MeterCommunicationAnomalyExternal");


    companion object {
        /**
         * Reverse lookup by message: getCode("Malfunction") returns "acOutputContactorStatus",
         * while a differently cased "malfunction" gives null.
         */
        fun getCode(msg: String): String? {
            var results: String? = null
            for (pate in values()) {
                if (msg == pate.message) {
                    results = pate.code
                    break
                }
            }
            return results
        }

        /**
         * Unlike the other two lookups, a code with no constant, such as "Leakage", raises a
         * RuntimeException instead of returning null, so callers must pass a known code or catch
         * it.
         */
        fun getEnum(code: String): PileAlarmTypeEnum {
            var results: PileAlarmTypeEnum? = null
            for (pate in values()) {
                if (code == pate.code) {
                    results = pate
                    break
                }
            }
            if (results == null) {
                throw RuntimeException("============充电桩设备类型不存在============")
            }
            return results
        }

        /**
         * Returns the message for a code, e.g. "inOverVolt" gives "InputOvervoltageFault", or null
         * when nothing matches.
         */
        fun getMsg(code: String): String? {
            var results: String? = null
            for (pate in values()) {
                if (code == pate.code) {
                    results = pate.message
                    break
                }
            }
            return results
        }
    }
}
