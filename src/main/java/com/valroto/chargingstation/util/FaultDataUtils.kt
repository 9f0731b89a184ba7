/*
 * Turns a map of fault status values into an ordered list of ChargeFaultModel rows. Each row pairs
 * a fault code, a label from string resources, the status value, and a fourth argument that is
 * constant within each branch. The list built depends on BleUtils.protocolType when initData runs:
 * E2 gets 34 rows passing 2, and any other value gets 27 rows passing 1, so protocolType has to be
 * set before the call. Absent keys never fail; they yield 0. The input map is only read, and each
 * call returns a new list.
 */
package com.valroto.chargingstation.util

import android.content.Context
import com.valroto.chargingstation.R
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.ChargeFaultModel

/**
 * The class holds no fields, so an instance only gives access to initData; any two instances give
 * the same result for the same protocolType, context and map.
 */
class FaultDataUtils {
    /**
     * Reassigns faultCode before each add and wraps every lookup in ?: 0, so a missing key still
     * produces a row, with value 0. The row count therefore depends only on the branch taken,
     * never on the map's size or content. Labels come from context.getString, so they follow that
     * context's resources and locale at call time.
     */
    fun initData(context: Context, map: HashMap<String, Int>): ArrayList<ChargeFaultModel> {
        // Rows are appended in a fixed order and the returned list keeps it; moving an add block
        // moves that fault's position for whatever consumes the list.
        val chargeFaultItemAdapter = ArrayList<ChargeFaultModel>()
        // Each model receives the string held here at construction; rebinding the variable
        // afterwards does not alter rows already added, since Kotlin strings are immutable and
        // only the variable changes.
        var faultCode: String

        // Evaluated once per call; a change to protocolType after this point has no effect on the
        // list being built.
        val isConnectorType = BleUtils.protocolType == BleUtils.E2
        // In this branch every lookup key equals the code stored in the row, so a map keyed by
        // these codes is read directly: {"AFrequencyFault": 1} yields 1 on the second row and 0 on
        // the other 33.
        if (isConnectorType) {
            faultCode = "AVoltagePhaseLossFault"
            // Phases A, B and C each get four rows in the same order (phase loss, frequency,
            // undervoltage, overvoltage); the per-phase overcurrent rows come later, after
            // Malfunction.
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Phase_A_PH_LOSE),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "AFrequencyFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Phase_A_Freq_),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "AInputUndervoltageFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Phase_A_U_V),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "AInputOvervoltageFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Phase_A_O_V),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "BVoltagePhaseLossFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Phase_B_PH_LOSE),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "BFrequencyFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Phase_B_Freq_),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "BInputUndervoltageFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Phase_B_U_V),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "BInputOvervoltageFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Phase_B_O_V),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "CVoltagePhaseLossFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Phase_C_PH_LOSE),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "CFrequencyFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Phase_C_Freq_),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "CInputUndervoltageFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Phase_C_U_V),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "CInputOvervoltageFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Phase_C_O_V),
                    map[faultCode] ?: 0,
                    2
                )
            )

            // ACInputCircuitBreakerFault is labelled with Output_Circuit_Breaker_Fault here and in
            // the other branch alike.
            faultCode = "ACInputCircuitBreakerFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Output_Circuit_Breaker_Fault),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "MeterCommunicationAnomalyExternal"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Ext_Meter_ComStat),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "LightningProtectorFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.SPD),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "EntranceGuardFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Access_Control),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "FloodingFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Water_Immersion),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "leakageFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Leakage_Current),
                    map[faultCode] ?: 0,
                    2
                )
            )

            // The code is NlineReverseFault here, while the other branch stores lineReverseFault,
            // so a row matched by code in one list has no match in the other.
            faultCode = "NlineReverseFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.N_wire_Reversed),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "PEGroundFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.PE_Grounding),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "EmergencyStopFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Emergency_Stop_Fault),
                    map[faultCode] ?: 0,
                    2
                )
            )

            // EnvironmentTemperatureOverAlarm carries the Ambient_Temp_ label; the other branch
            // shows the same label under AmbientTemperatureFault and reads envOverHeat.
            faultCode = "EnvironmentTemperatureOverAlarm"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Ambient_Temp_),
                    map[faultCode] ?: 0,
                    2
                )
            )

            // SystemTypeFault appears only in this list; the other branch has no row for it.
            faultCode = "SystemTypeFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.System),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "ElectronicLockFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Electronic_Lock),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "TipOvertemperatureFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.EV_Plug_Overtemperature_Fault),
                    map[faultCode] ?: 0,
                    2
                )
            )

            // ChargeControlStatus is read under the same key in both branches, so one map fills
            // this row whichever protocol is active.
            faultCode = "ChargeControlStatus"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.CP_Voltage),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "CardReaderFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Card_Reader),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "MeterCommunicationFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Meter_Communication_Abnormal),
                    map[faultCode] ?: 0,
                    2
                )
            )

            // Malfunction is labelled Contactor here and Contactor_Fault in the other branch.
            faultCode = "Malfunction"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Contactor),
                    map[faultCode] ?: 0,
                    2
                )
            )

            // Overcurrent is split per phase here; the other branch has a single
            // OutputOvercurrentFault row read from outOverCurrent.
            faultCode = "AInputOverCurrentFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Phase_A_OC),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "BInputOverCurrentFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Phase_B_OC),
                    map[faultCode] ?: 0,
                    2
                )
            )

            faultCode = "CInputOverCurrentFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Phase_C_OC),
                    map[faultCode] ?: 0,
                    2
                )
            )

            // AcOutputShortCircuit appears only in this list.
            faultCode = "AcOutputShortCircuit"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.AC_utput_Short),
                    map[faultCode] ?: 0,
                    2
                )
            )

            // The last row of this branch; the 2 passed here matches every one of the 34 rows
            // above.
            faultCode = "RippleControlBoxFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.ripple_control_box_overall_status),
                    map[faultCode] ?: 0,
                    2
                )
            )
        } else {
            // Here most values are read under keys that differ from the fault code
            faultCode = "ChargeControlStatus"
            // Every row in this branch passes 1 as the fourth argument. A map holding only stored
            // codes leaves many rows at 0: {"EmergencyStopFault": 1} gives 0 on the emergency stop
            // row, while {"emergencyStop": 1} gives 1.
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.CP_Voltage),
                    map["ChargeControlStatus"] ?: 0,
                    1
                )
            )

            // Consumers matching rows by code see EmergencyStopFault even though the value came
            // from emergencyStop.
            faultCode = "EmergencyStopFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Emergency_Stop),
                    map["emergencyStop"] ?: 0,
                    1
                )
            )

            faultCode = "LightningProtectorFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.SPD_Fault),
                    map["lightningArrester"] ?: 0,
                    1
                )
            )

            faultCode = "TipOvertemperatureFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.EV_Plug_Overtemperature_Fault),
                    map["overHeat"] ?: 0,
                    1
                )
            )

            // Over- and undervoltage are single rows here instead of one per phase, read from
            // inOverVolt and inUnderVolt.
            faultCode = "InputOvervoltageFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Input_Overvoltage_Fault),
                    map["inOverVolt"] ?: 0,
                    1
                )
            )

            faultCode = "InputUndervoltageFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Input_Undervoltage_Fault),
                    map["inUnderVolt"] ?: 0,
                    1
                )
            )

            faultCode = "Malfunction"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Contactor_Fault),
                    map["contactorFault"] ?: 0,
                    1
                )
            )

            faultCode = "OutputOvercurrentFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Output_Overcurrent_Fault),
                    map["outOverCurrent"] ?: 0,
                    1
                )
            )

            faultCode = "ACInputCircuitBreakerFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Output_Circuit_Breaker_Fault),
                    map["breakerFault"] ?: 0,
                    1
                )
            )

            // Read under its own code, like ChargeControlStatus, MeterCommunicationFault,
            // PhaseSequenceTotalFault, MeteringChipFault, CtAbnormalSamplingStop and
            // RippleControlBoxFault in this branch.
            faultCode = "ElectronicLockFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Electronic_Lock_Fault),
                    map["ElectronicLockFault"] ?: 0,
                    1
                )
            )

            faultCode = "leakageFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Leakage_Fault),
                    map["leakage"] ?: 0,
                    1
                )
            )

            faultCode = "EntranceGuardFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Access_Control_Fault),
                    map["access"] ?: 0,
                    1
                )
            )

            faultCode = "FloodingFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Water_Immersion_Fault),
                    map["flooding"] ?: 0,
                    1
                )
            )

            // This alarm and the next one have no counterpart in the E2 list.
            faultCode = "ChargeGunNotReturnedAlarm"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Warning_of_EV_Plug_Not_Homing),
                    map["chargerRecovery"] ?: 0,
                    1
                )
            )

            faultCode = "ChargePortOvertemperatureAlarm"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Overtemperature_Warning),
                    map["chargerOverHeat"] ?: 0,
                    1
                )
            )

            // Stored as lineReverseFault, without the leading N the E2 branch uses, and read from
            // NLineIncorrect.
            faultCode = "lineReverseFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.N_Wire_Reverse_Connection_Fault),
                    map["NLineIncorrect"] ?: 0,
                    1
                )
            )

            faultCode = "CardReaderFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Card_reader_abnormal),
                    map["cardReaderFault"] ?: 0,
                    1
                )
            )

            faultCode = "FrequencyFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Frequency_Abnormal),
                    map["freqFault"] ?: 0,
                    1
                )
            )

            faultCode = "PEGroundFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.PE_Grounding_Fault),
                    map["peGroundFault"] ?: 0,
                    1
                )
            )

            // Presence is checked under the fault code, the value is read under another key
            faultCode = "VoltagePhaseLossFault"
            // The else part is the whole elvis, map["voltagePhaseFault"] ?: 0.
            // {"voltagePhaseFault": 1} gives 0, as the code key is absent;
            // {"VoltagePhaseLossFault": 5, "voltagePhaseFault": 1} gives 1;
            // {"VoltagePhaseLossFault": 5} alone gives 0, since the value under the code key is
            // never used.
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Voltage_Phase_Failure),
                    if (map[faultCode] == null) 0 else map["voltagePhaseFault"] ?: 0,
                    1
                )
            )

            // MeterCommunicationFault is labelled Int_Meter_Com here and
            // Meter_Communication_Abnormal in the E2 branch.
            faultCode = "MeterCommunicationFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Int_Meter_Com),
                    map["MeterCommunicationFault"] ?: 0,
                    1
                )
            )

            // Map keys are case-sensitive, so only meterCommunicationAnomalyExternal with a
            // lower-case m fills this row; the E2 branch looks up the capitalized code.
            faultCode = "MeterCommunicationAnomalyExternal"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Ext_Meter_Com),
                    map["meterCommunicationAnomalyExternal"] ?: 0,
                    1
                )
            )

            faultCode = "PhaseSequenceTotalFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Phase_sequence_switching_BOX_overall_status),
                    map["PhaseSequenceTotalFault"] ?: 0,
                    1
                )
            )

            faultCode = "MeteringChipFault"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Metering_chip_failure),
                    map["MeteringChipFault"] ?: 0,
                    1
                )
            )

            // Presence is checked under the fault code, the value is read under another key
            faultCode = "AmbientTemperatureFault"
            // Only the presence of the code key is tested, not its value:
            // {"AmbientTemperatureFault": 0, "envOverHeat": 2} gives 2, while {"envOverHeat": 2}
            // alone gives 0.
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.Ambient_Temp_),
                    if (map[faultCode] == null) 0 else map["envOverHeat"] ?: 0,
                    1
                )
            )

            faultCode = "CtAbnormalSamplingStop"
            chargeFaultItemAdapter.add(
                ChargeFaultModel(
                    faultCode,
                    context.getString(R.string.CT_module_sampling_abnormality),
                    map["CtAbnormalSamplingStop"] ?: 0,
                    1
                )
            )

            // Create ripple control box fault model with 0 as default value
            val rippleControlStatus = map["RippleControlBoxFault"] ?: 0

            // Built with a literal code rather than faultCode, which still holds
            // CtAbnormalSamplingStop at this point. The resulting row has the same shape as the
            // others and is the 27th and last of this branch.
            val rippleBoxItem = ChargeFaultModel(
                "RippleControlBoxFault",
                context.getString(R.string.ripple_control_box_overall_status),
                rippleControlStatus,
                1
            )

            chargeFaultItemAdapter.add(rippleBoxItem)
        }

        // The returned list is held by no other object built here, so the caller can modify it
        // without affecting later calls.
        return chargeFaultItemAdapter
    }
}
