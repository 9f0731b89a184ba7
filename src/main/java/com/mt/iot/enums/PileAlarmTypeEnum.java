/*
 * Defines the charging pile's alarm and fault types, pairing each wire code string with a Chinese
 * display message. Callers resolve an incoming code to its constant through a linear scan over the
 * constants in declaration order. The code and message fields are held on the shared enum
 * constants and have setters, so any change made through them is seen by every user of that
 * constant, including later lookups.
 */
package com.mt.iot.enums;

/**
 * 桩告警信息
 */
public enum PileAlarmTypeEnum {


    /**
     * Constants fall into three groups: summary and general faults, per-phase A/B/C faults, and
     * equipment or module faults. The code string is compared exactly, never derived from the
     * constant name.
     */
    TOTAL_FAULT("OverviewFault", "总故障"),
    TOTAL_ALARM("OverviewAlarm", "总告警"),
    EMERGENCY_STOP_FAULT("EmergencyStopFault", "急停故障"),
    LIGHTNING_PROTECTION_DEVICE_FAULT("LightningProtectorFault", "防雷器故障"),
    GUN_HEAD_OVER_TEMPERATURE_FAULT("TipOvertemperatureFault", "枪头过温故障"),
    INPUT_OVER_VOLTAGE_FAULT("InputOvervoltageFault", "输入过压故障"),
    INPUT_UNDER_VOLTAGE_FAULT("InputUndervoltageFault", "输入欠压故障"),
    /**
     * The code here is the generic word "Malfunction", not a name built from the constant, so it
     * must be sent exactly as written.
     */
    AC_OUTPUT_CONTACTOR_REJECTION("Malfunction", "交流输出接触器拒动/误动故障"),
    OUTPUT_OVER_CURRENT_FAULT("OutputOvercurrentFault", "输出过流故障"),
    AC_INPUT_CIRCUIT_BREAKER_FAULT("ACInputCircuitBreakerFault", "交流输入断路器故障"),
    ELECTRONIC_LOCK_FAULT("ElectronicLockFault", "电子锁故障"),
    /**
     * This is the only code that starts with a lowercase letter. The lookup compares
     * case-sensitively, so "LeakageFault" would not match it.
     */
    LEAKAGE_FAULT("leakageFault", "漏电故障"),
    ENTRANCE_GUARD_FAULT("EntranceGuardFault", "门禁故障"),
    FLOODING_FAULT("FloodingFault", "水浸故障"),
    CHARGE_GUN_NOT_RETURNED_ALARM("ChargeGunNotReturnedAlarm", "充电枪未归位告警"),
    CHARGE_PORT_OVER_TEMPERATURE_ALARM("ChargePortOvertemperatureAlarm", "充电接口过温告警"),
    /**
     * The hyphen is part of the code, so "N-lineReverseFault" must arrive with it to resolve.
     */
    N_WIRE_BACK_CONNECTION_FAULT("N-lineReverseFault", "N线反接故障"),
    CARD_READER_ANOMALY("CardReaderFault", "读卡器异常"),
    FREQUENCY_ANOMALY("FrequencyFault", "频率异常"),
    ENVIRONMENT_TEMPERATURE_OVER_ALARM("EnvironmentTemperatureOverAlarm", "环境温度过温告警"),
    PE_GROUND_FAULT("PEGroundFault", "PE接地故障"),
    VOLTAGE_PHASE_FAULT("VoltagePhaseLossFault", "电压缺相故障"),
    METER_COMMUNICATION_ANOMALY("MeterCommunicationFault", "电表通信异常"),
    CHARGE_CONTROL_STATUS("ChargeControlStatus", "充电控制状态"),
    SYSTEM_TYPE_FAULT("SystemTypeFault", "系统类型故障"),

    A_INPUT_OVER_CURRENT_FAULT("AInputOverCurrentFault", "A相过流"),
    B_INPUT_OVER_CURRENT_FAULT("BInputOverCurrentFault", "B相过流"),
    C_INPUT_OVER_CURRENT_FAULT("CInputOverCurrentFault", "C相过流"),
    AC_OUTPUT_SHORT_CIRCUIT("AcOutputShortCircuit", "交流输出短路"),

    A_VOLTAGE_PHASE_LOSS_FAULT("AVoltagePhaseLossFault", "A相缺相"),
    A_FREQUENCY_FAULT("AFrequencyFault", "A相频率"),
    A_INPUT_UNDERVOLTAGE_FAULT("AInputUndervoltageFault", "A相欠压"),
    A_INPUT_OVERVOLTAGE_FAULT("AInputOvervoltageFault", "A相过压"),

    B_VOLTAGE_PHASE_LOSS_FAULT("BVoltagePhaseLossFault", "B相缺相"),
    B_FREQUENCY_FAULT("BFrequencyFault", "B相频率"),
    B_INPUT_UNDERVOLTAGE_FAULT("BInputUndervoltageFault", "B相欠压"),
    B_INPUT_OVERVOLTAGE_FAULT("BInputOvervoltageFault", "B相过压"),

    C_VOLTAGE_PHASE_LOSS_FAULT("CVoltagePhaseLossFault", "C相缺相"),
    C_FREQUENCY_FAULT("CFrequencyFault", "C相频率"),
    C_INPUT_UNDERVOLTAGE_FAULT("CInputUndervoltageFault", "C相欠压"),
    C_INPUT_OVERVOLTAGE_FAULT("CInputOvervoltageFault", "C相过压"),

    METER_COMMUNICATION_ANOMALY_EXTERNAL("MeterCommunicationAnomalyExternal", "外部电表通信故障"),
    METERING_CHIP_FAULT("MeteringChipFault", "计量芯片故障"),
    AMBIENT_TEMPERATURE_FAULT("AmbientTemperatureFault", "环境温度故障"),
    PHASE_SEQUENCE_TOTAL_FAULT("PhaseSequenceTotalFault", "相序切换BOX总状态"),
    CT_ABNORMAL_SAMPLING_STOP("CtAbnormalSamplingStop", "CT模块采样异常"),
    RIPPLE_CONTROL_BOX_FAULT("RippleControlBoxFault", "ripple control box故障"),
    MID_METER_FAULT("MidMeterFault", "MID电表异常"),
    EMERGENCY_STOP_ACTION_FAILURE("EmergencyStopActionFailure", "急停按钮动作故障"),
    NO_AVAILABLE_RECTIFIER_MODULE("NoAvailableRectifierModule", "无可用整流模块"),
    AIR_OUTLET_TEMPERATURE_TOO_HIGH("AirOutletTemperatureTooHigh", "出风口温度过高"),
    AC_LIGHTNING_PROTECTION_FAILURE("ACLightningProtectionFailure", "交流防雷故障"),
    AC_DC_MODULE_FAILURE("ACDCModuleFailure", "交直流模块"),
    INSULATION_DETECTION_MODULE_FAILURE("InsulationDetectionModuleFailure", "绝缘检测模块"),
    COMMUNICATION_INTERRUPTED("CommunicationInterrupted", "通信中断"),
    ELECTRICITY_METER_COMMUNICATION_INTERRUPTED("ElectricityMeterCommunicationInterrupted", "电度表通信中断"),
    CARD_READER_COMMUNICATION_INTERRUPTED("CardReaderCommunicationInterrupted", "读卡器通信中断"),
    FAN_SPEED_CONTROL_BOARD_FAILURE("FanSpeedControlBoardFailure", "风扇调速板故障"),
    DC_FUSE_FAILURE("DCFuseFailure", "直流熔断器故障"),
    HIGH_VOLTAGE_CONTACTOR_FAILURE("HighVoltageContactorFailure", "高压接触器故障"),
    DOOR_OPEN("DoorOpen", "门打开"),
    CT_STATUS_FAULT("CtStatusFault", "CT模块状态");

    /**
     * These fields are not final, so the setters below can replace them at runtime.
     */
    private String code;
    private String message;

    PileAlarmTypeEnum(String code, String message){
        this.code = code;
        this.message = message;
    }

    /**
     * Returns the first constant whose current code equals s, or null when nothing matches. A null
     * s also gives null, because String.equals(null) is false and the call is made on the
     * constant's code, not on s.
     */
    public static PileAlarmTypeEnum getPileAlarmTypeEnum(String s) {
        for (PileAlarmTypeEnum pate : PileAlarmTypeEnum.values()) {
            // With duplicate codes, for example after setCode, the constant declared earliest
            // wins, since values() follows declaration order.
            if (pate.getCode().equals(s)) {
                return pate;
            }
        }
        // Callers must handle null for unknown codes, because no exception is thrown.
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Changing a code changes which input getPileAlarmTypeEnum maps to this constant, for the
     * whole JVM.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
