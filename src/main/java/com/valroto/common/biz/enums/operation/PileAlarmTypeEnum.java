/*
 * Fixed catalog of charging-pile alarm and fault kinds, each with a numeric type from 1 to 31, a
 * code and a message string. getEnum and getMsg scan values() in declaration order and compare the
 * given code exactly and case-sensitively against each constant. They return the constant or its
 * message, or null when nothing matches. The setters change the shared constant itself, so any
 * call changes that value for every user for the rest of the process.
 */
package com.valroto.common.biz.enums.operation;

public enum PileAlarmTypeEnum {
	TOTAL_FAULT(1,"totalFault","OverviewFault"),
	TOTAL_ALARM(2,"tatalAlarm","OverviewAlarm"),
	EMERGENCY_STOP_FAULT(3,"emergencyStopFault","EmergencyStopFault"),
	LIGHTNING_PROTECTION_DEVICE_FAULT(4,"lightningProtectionDeviceFault","LightningProtectorFault"),
	GUN_HEAD_OVER_TEMPERATURE_FAULT(5,"gunHeadOvertemperatureFault","TipOvertemperatureFault"),
	INPUT_OVER_VOLTAGE_FAULT(6,"inputOvervoltageFault","InputOvervoltageFault"),
	INPUT_UNDER_VOLTAGE_FAULT(7,"inputUndervoltageFault","InputUndervoltageFault"),
	AC_OUTPUT_CONTACTOR_REJECTION(8,"acOutputContactorRejection","Malfunction"),
	OUTPUT_OVER_CURRENT_FAULT(9,"outputOvercurrentFault","OutputOvercurrentFault"),
	AC_INPUT_CIRCUIT_BREAKER_FAULT(10,"acInputCircuitBreakerFault","ACInputCircuitBreakerFault"),
	ELECTRONIC_LOCK_FAULT(11,"electronicLockFault","ElectronicLockFault"),
	LEAKAGE_FAULT(12,"leakageFault","leakageFault"),
	ENTRANCE_GUARD_FAULT(13,"entranceGuardFault","EntranceGuardFault"),
	FLOODING_FAULT(14,"floodingFault","FloodingFault"),
	CHARGE_GUN_NOT_RETURNED_ALARM(15,"chargeGunNotReturnedAlarm","ChargeGunNotReturnedAlarm"),
	CHARGE_PORT_OVER_TEMPERATURE_ALARM(16,"chargePortOvertemperatureAlarm","ChargePortOvertemperatureAlarm"),
	N_WIRE_BACK_CONNECTION_FAULT(17,"nWireBackconnectionFault","N-lineReverseFault"),
	CARD_READER_ANOMALY(18,"cardReaderAnomaly","CardReaderFault"),
	FREQUENCY_ANOMALY(19,"frequencyAnomaly","FrequencyFault"),
	ENVIRONMENT_TEMPERATURE_OVER_ALARM(20,"environmentTemperatureOverAlarm","EnvironmentTemperatureOverAlarm"),
	PE_GROUND_FAULT(21,"peGroundFault","PEGroundFault"),
	VOLTAGE_PHASE_FAULT(22,"voltagePhaseFault","VoltagePhaseLossFault"),
	METER_COMMUNICATION_ANOMALY(23,"meterCommunicationAnomaly","MeterCommunicationFault"),
	CHARGE_CONTROL_STATUS(24,"chargeControlStatus","ChargeControlStatus"),
	METER_COMMUNICATION_ANOMALY_EXTERNAL(25,"meterCommunicationAnomalyExternal","MeterCommunicationAnomalyExternal"),
	METERING_CHIP_FAULT(26,"meteringChipFault","MeteringChipFault"),
	AMBIENT_TEMPERATURE_FAULT(27,"ambientTemperatureFault","AmbientTemperatureFault"),
	PHASE_SEQUENCE_TOTAL_FAULT(28,"phaseSequenceTotalFault","PhaseSequenceTotalFault"),
	CT_ABNORMAL_SAMPLING_STOP(29,"ctAbnormalSamplingStop","CtAbnormalSamplingStop"),
	RIPPLE_CONTROL_BOX_FAULT(30,"rippleControlBoxFault","RippleControlBoxFault"),
	MID_METER_FAULT(31,"midMeterFault","MidMeterFault")
	;

	PileAlarmTypeEnum(Integer type, String code, String message) {
		this.type = type;
		this.code = code;
		this.message = message;
	}
	/**
	 * Numbered in declaration order from 1, unlike ordinal(), which starts at 0; for example,
	 * TOTAL_FAULT has type 1 but ordinal 0.
	 */
	private Integer type;
	/**
	 * The key matched by getEnum and getMsg; for example, getEnum("floodingFault") returns
	 * FLOODING_FAULT.
	 */
	private String code;
	/**
	 * String returned by getMsg; it does not always follow the code, since
	 * "acOutputContactorRejection" maps to "Malfunction".
	 */
	private String message;
	
	/**
	 * code must not be null, because code.equals then throws NullPointerException on the first
	 * comparison. An unknown code returns null.
	 */
	public static PileAlarmTypeEnum getEnum(String code){
		for(PileAlarmTypeEnum pate : PileAlarmTypeEnum.values()){
			if(code.equals(pate.getCode())){
				return pate;
			}
		}
		return null;
	}

	/**
	 * Same scan as getEnum, but it returns the message; for example, "nWireBackconnectionFault"
	 * gives "N-lineReverseFault". A null code throws and an unknown one returns null.
	 */
	public static String getMsg(String code){
		for(PileAlarmTypeEnum pate : PileAlarmTypeEnum.values()){
			if(code.equals(pate.getCode())){
				return pate.getMessage();
			}
		}
		return null;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public Integer getType() {
		return type;
	}

	/**
	 * A changed code takes effect at once in getEnum and getMsg, since both read getCode from the
	 * single shared constant.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}
