/*
 * Maps each numbered item of a charging-pile status report to the metadata needed to read it. Each
 * constant holds a group index, an item index within that group, a type byte, a length byte,
 * Chinese group and item labels, and an alarm code. A caller that has read the group, item and
 * type bytes passes them to getPileUnitTypeEnum. That method scans the constants in declaration
 * order and returns the match or throws. The getters then give the length, labels and alarm code
 * for that item, and because constants are shared singletons, the setters change what every caller
 * and every later lookup sees.
 */
package com.mt.iot.enums;

/**
 * 充电桩设备2.10
 */
public enum PileUnitTypeEnumV2_10 {

	/**
	 * 交流状态
	 */
	AC_INPUT_V_A_V((byte)0X00, (byte)0X00, (byte)0X02, (byte)0X02, "交流输入", "A相电压值", ""),
	/**
	 * Within each group the item index counts up from 0x00 with no gaps, so a (group, item) pair
	 * names at most one constant and the type byte only has to agree with it. In every constant
	 * here, type 0x01 comes with length 0x01 and a non-empty alarm code, while type 0x02 comes
	 * with an empty alarm code. A new item in a group takes the next free item index to keep pairs
	 * unique.
	 */
	AC_INPUT_V_A_LACK((byte)0X00, (byte)0X01, (byte)0X01, (byte)0X01, "交流输入", "A相缺相", "AVoltagePhaseLossFault"),
	AC_INPUT_V_A_HZ((byte)0X00, (byte)0X02, (byte)0X01, (byte)0X01, "交流输入", "A相频率", "AFrequencyFault"),
	AC_INPUT_V_A_OWE_VOLTAGE((byte)0X00, (byte)0X03, (byte)0X01, (byte)0X01, "交流输入", "A相欠压", "AInputUndervoltageFault"),
	AC_INPUT_V_A_EXCEED_VOLTAGE((byte)0X00, (byte)0X04, (byte)0X01, (byte)0X01, "交流输入", "A相过压", "AInputOvervoltageFault"),
	AC_INPUT_V_B_V((byte)0X00, (byte)0X05, (byte)0X02, (byte)0X02, "交流输入", "B相电压值", ""),
	AC_INPUT_V_B_LACK((byte)0X00, (byte)0X06, (byte)0X01, (byte)0X01, "交流输入", "B相缺相", "BVoltagePhaseLossFault"),
	AC_INPUT_V_B_HZ((byte)0X00, (byte)0X07, (byte)0X01, (byte)0X01, "交流输入", "B相频率", "BFrequencyFault"),
	AC_INPUT_V_B_OWE_VOLTAGE((byte)0X00, (byte)0X08, (byte)0X01, (byte)0X01, "交流输入", "B相欠压", "BInputUndervoltageFault"),
	AC_INPUT_V_B_EXCEED_VOLTAGE((byte)0X00, (byte)0X09, (byte)0X01, (byte)0X01, "交流输入", "B相过压", "BInputOvervoltageFault"),
	AC_INPUT_V_C_V((byte)0X00, (byte)0X0A, (byte)0X02, (byte)0X02, "交流输入", "C相电压值", ""),
	AC_INPUT_V_C_LACK((byte)0X00, (byte)0X0B, (byte)0X01, (byte)0X01, "交流输入", "C相缺相", "CVoltagePhaseLossFault"),
	AC_INPUT_V_C_HZ((byte)0X00, (byte)0X0C, (byte)0X01, (byte)0X01, "交流输入", "C相频率", "CFrequencyFault"),
	AC_INPUT_V_C_OWE_VOLTAGE((byte)0X00, (byte)0X0D, (byte)0X01, (byte)0X01, "交流输入", "C相欠压", "CInputUndervoltageFault"),
	AC_INPUT_V_C_EXCEED_VOLTAGE((byte)0X00, (byte)0X0E, (byte)0X01, (byte)0X01, "交流输入", "C相过压", "CInputOvervoltageFault"),
	
	/**
	 * 外部电表
	 */
	EXTERNAL_ELECTRIC_METER_COMMUNICATION_STATE((byte)0X01, (byte)0X00, (byte)0X01, (byte)0X01, "外部电表", "通信状态(外部)", "MeterCommunicationAnomalyExternal"),
	/**
	 * The meter readings in this group use length 0x04, while the failure counter at item 0x09
	 * uses 0x02. Length is therefore set per item, not per group, and a reader must take it from
	 * getLength for each item.
	 */
	EXTERNAL_ELECTRIC_METER_ELECTRICITY_VALUE((byte)0X01, (byte)0X01, (byte)0X02, (byte)0X04, "外部电表", "当前电度值", ""),
	EXTERNAL_ELECTRIC_METER_MERITORIOUS_POWER((byte)0X01, (byte)0X02, (byte)0X02, (byte)0X04, "外部电表", "当前有功功率", ""),
	EXTERNAL_ELECTRIC_METER_A_V((byte)0X01, (byte)0X03, (byte)0X02, (byte)0X04, "外部电表", "当前A相电压", ""),
	EXTERNAL_ELECTRIC_METER_B_V((byte)0X01, (byte)0X04, (byte)0X02, (byte)0X04, "外部电表", "当前B相电压", ""),
	EXTERNAL_ELECTRIC_METER_C_V((byte)0X01, (byte)0X05, (byte)0X02, (byte)0X04, "外部电表", "当前C相电压", ""),
	EXTERNAL_ELECTRIC_METER_A_A((byte)0X01, (byte)0X06, (byte)0X02, (byte)0X04, "外部电表", "当前A相电流", ""),
	EXTERNAL_ELECTRIC_METER_B_A((byte)0X01, (byte)0X07, (byte)0X02, (byte)0X04, "外部电表", "当前B相电流", ""),
	EXTERNAL_ELECTRIC_METER_C_A((byte)0X01, (byte)0X08, (byte)0X02, (byte)0X04, "外部电表", "当前C相电流", ""),
	EXTERNAL_ELECTRIC_COMMUNICATION_FAILURE_TIMES((byte)0X01, (byte)0X09, (byte)0X02, (byte)0X02, "外部电表", "通信故障次数", ""),
	
	/**
	 * 系统状态
	 */
	
	LIGHTNING_PROTECTION_ALARM((byte)0X02, (byte)0X00, (byte)0X01, (byte)0X01, "系统状态", "防雷告警", "LightningProtectorFault"),
	/**
	 * Status groups pair an alarm flag (type 0x01) with counters and raw values (type 0x02) at
	 * neighbouring item indexes; the alarm and its counter are separate items and are looked up
	 * separately.
	 */
	LIGHTNING_PROTECTION_ALARM_NUM((byte)0X02, (byte)0X01, (byte)0X02, (byte)0X02, "系统状态", "防雷故障次数", ""),
	ENTRANCE_GUARD_ALARM((byte)0X02, (byte)0X02, (byte)0X01, (byte)0X01, "系统状态", "门禁告警", "EntranceGuardFault"),
	ENTRANCE_GUARD_ALARM_NUM((byte)0X02, (byte)0X03, (byte)0X02, (byte)0X02, "系统状态", "门禁告警次数", ""),
	FLOODING_ALARM((byte)0X02, (byte)0X04, (byte)0X01, (byte)0X01, "系统状态", "水浸告警", "FloodingFault"),
	FLOODING_ALARM_NUM((byte)0X02, (byte)0X05, (byte)0X02, (byte)0X02, "系统状态", "水浸告警次数", ""),
	N_REVERSE_CONNECTION_ALARM((byte)0X02, (byte)0X06, (byte)0X01, (byte)0X01, "系统状态", "N线反接告警", "N-lineReverseFault"),
	N_REVERSE_VOLTAGE((byte)0X02, (byte)0X07, (byte)0X02, (byte)0X02, "系统状态", "N线电压", ""),
	N_REVERSE_CONNECTION_ALARM_NUM((byte)0X02, (byte)0X08, (byte)0X02, (byte)0X02, "系统状态", "N线反接告警次数", ""),
	PE_GROUND_FAULT((byte)0X02, (byte)0X09, (byte)0X01, (byte)0X01, "系统状态", "PE接地故障", "PEGroundFault"),
	PE_VOLTAGE((byte)0X02, (byte)0X0A, (byte)0X02, (byte)0X02, "系统状态", "PE电压", ""),
	PE_GROUND_FAULT_NUM((byte)0X02, (byte)0X0B, (byte)0X02, (byte)0X02, "系统状态", "PE接地故障次数", ""),
	SCRAM_BUTTON((byte)0X02, (byte)0X0C, (byte)0X01, (byte)0X01, "系统状态", "急停告警", "EmergencyStopFault"),
	SCRAM_BUTTON_NUM((byte)0X02, (byte)0X0D, (byte)0X02, (byte)0X02, "系统状态", "急停告警次数", ""),
	/**
	 * Type 0x02 does not fix the length: this feedback value and the two stop-button entries below
	 * use length 0x01, so the length must come from the constant, never be inferred from the type.
	 */
	SCRAM_BUTTON_VALUE((byte)0X02, (byte)0X0E, (byte)0X02, (byte)0X01, "系统状态", "急停反馈值", ""),
	ENVIRONMENT_TEMPERATURE_VALUE((byte)0X02, (byte)0X0F, (byte)0X02, (byte)0X02, "系统状态", "环境温度值", ""),
	ENVIRONMENT_TEMPERATURE_FAULT((byte)0X02, (byte)0X10, (byte)0X01, (byte)0X01, "系统状态", "环境温度故障", "EnvironmentTemperatureOverAlarm"),
	ENVIRONMENT_TEMPERATURE_FAULT_NUM((byte)0X02, (byte)0X11, (byte)0X02, (byte)0X02, "系统状态", "环境温度故障次数", ""),
	SYSTEM_TYPE_FAULT((byte)0X02, (byte)0X12, (byte)0X01, (byte)0X01, "系统状态", "系统类型故障", "SystemTypeFault"),
	STOP_BUTTON_STATUS((byte)0X02, (byte)0X13, (byte)0X02, (byte)0X01, "系统状态", "停止按钮状态", ""),
	STOP_BUTTON_NUM((byte)0X02, (byte)0X14, (byte)0X02, (byte)0X01, "系统状态", "停止按钮动作次数", ""),
	ENVIRONMENT_TEMPERATURE_ALARM_NUM((byte)0X02, (byte)0X15, (byte)0X02, (byte)0X02, "系统状态", "环境温度告警次数", ""),
	/**
	 * The same alarm code string is used by RIPPLE_CONTROL_BOX_FAULT in group 0x12, so two
	 * different (group, item) keys report it.
	 */
	SYSTEM_RIPPLE_CONTROL_STATUS((byte)0X02, (byte)0X16, (byte)0X01, (byte)0X01, "系统状态", "ripple control box状态", "RippleControlBoxFault"),
	SYSTEM_RIPPLE_CONTROL_STATUS_ACTIVATE_NUM((byte)0X02, (byte)0X17, (byte)0X02, (byte)0X02, "系统状态", "ripple control box状态激活次数", ""),
	
	/**
	 * 断路器
	 */
	AC_BREAKER_ALARM((byte)0X03, (byte)0X00, (byte)0X01, (byte)0X01, "断路器", "断路器告警", "ACInputCircuitBreakerFault"),
	AC_BREAKER_OC_NUM((byte)0X03, (byte)0X01, (byte)0X02, (byte)0X02, "断路器", "开合次数", ""),
	AC_BREAKER_ALARM_NUM((byte)0X03, (byte)0X02, (byte)0X02, (byte)0X02, "断路器", "断路器告警次数", ""),
	AC_BREAKER_ALARM_STATUS((byte)0X03, (byte)0X03, (byte)0X02, (byte)0X01, "断路器", "断路器闭合状态", ""),
	
	/**
	 * 交流接触器
	 */
	AC_INPUT_CONTACTOR_ALARM((byte)0x04, (byte)0x00, (byte)0x01, (byte)0x01, "交流接触器", "接触器告警状态", "Malfunction"),
	AC_INPUT_CONTACTOR_ALARM_OC_NUM((byte)0x04, (byte)0x01, (byte)0x02, (byte)0x02, "交流接触器", "开合次数", ""),
	AC_INPUT_CONTACTOR_ALARM_NUM((byte)0x04, (byte)0x02, (byte)0x02, (byte)0x02, "交流接触器", "接触器告警总次数", ""),
	AC_INPUT_CONTACTOR_STATE((byte)0x04, (byte)0x03, (byte)0x02, (byte)0x01, "交流接触器", "接触器状态", ""),
	
	/**
	 * 漏电流
	 */
	LEAKAGE_CURRENT_ALARM((byte)0x05, (byte)0x00, (byte)0x01, (byte)0x01, "漏电流", "漏电流告警", "leakageFault"),
	LEAKAGE_CURRENT_ALARM_NUM((byte)0x05, (byte)0x01, (byte)0x02, (byte)0x02, "漏电流", "漏电流告警总次数", ""),
	LEAKAGE_CURRENT_ALARM_VALUE((byte)0x05, (byte)0x02, (byte)0x02, (byte)0x02, "漏电流", "当前漏电流值或者反馈状态", ""),
	
	/**
	 * CP信号
	 */
	CP_V_EXCEPTION((byte)0x06, (byte)0x00, (byte)0x01, (byte)0x01, "CP信号", "CP电压异常", "ChargeControlStatus"),
	/**
	 * CP voltage and state are type 0x02 values with length 0x01, while the exception counter and
	 * PWM duty cycle in the same group use 0x02.
	 */
	CP_V((byte)0x06, (byte)0x01, (byte)0x02, (byte)0x01, "CP信号", "CP电压", ""),
	CP_STATE((byte)0x06, (byte)0x02, (byte)0x02, (byte)0x01, "CP信号", "CP状态", ""),
	CP_V_EXCEPTION_NUM((byte)0x06, (byte)0x03, (byte)0x02, (byte)0x02, "CP信号", "CP电压异常次数", ""),
	CP_INPUT_PWM((byte)0x06, (byte)0x04, (byte)0x02, (byte)0x02, "CP信号", "CP输出PWM占空比", ""),

	/**
	 * 电子锁
	 */
	GUN_ELECTRONIC_LOCK_ALARM((byte)0x07, (byte)0x00, (byte)0x01, (byte)0x01, "电子锁", "电子锁告警", "ElectronicLockFault"),
	GUN_ELECTRONIC_LOCK_ALARM_OC_NUM((byte)0x07, (byte)0x01, (byte)0x02, (byte)0x02, "电子锁", "电子锁开合次数", ""),
	GUN_ELECTRONIC_LOCK_ALARM_NUM((byte)0x07, (byte)0x02, (byte)0x02, (byte)0x02, "电子锁", "电子锁故障次数", ""),
	GUN_ELECTRONIC_LOCK_CLOSE_STATE((byte)0x07, (byte)0x03, (byte)0x02, (byte)0x01, "电子锁", "电子锁闭合状态", ""),
	
	/**
	 * CC连接
	 */
	CC_CONNECT_STATE((byte)0x08, (byte)0x00, (byte)0x02, (byte)0x01, "CC连接", "CC连接状态", ""),
	CC_CONNECT_NUM((byte)0x08, (byte)0x01, (byte)0x02, (byte)0x02, "CC连接", "CC连接次数", ""),
	CC_SAMPLING_VALUE((byte)0x08, (byte)0x02, (byte)0x02, (byte)0x02, "CC连接", "CC采样值", ""),
	
	/**
	 * 枪座温度
	 */
	TEMPERATURE_GUN_HEAD_TM_ALARM((byte)0x09, (byte)0x00, (byte)0x01, (byte)0x01, "枪座温度", "枪头过温告警", "TipOvertemperatureFault"),
	TEMPERATURE_GUN_HEAD_TM_ALARM_NUM((byte)0x09, (byte)0x01, (byte)0x02, (byte)0x02, "枪座温度", "枪头过温故障次数", ""),
	TEMPERATURE_GUN_HEAD((byte)0x09, (byte)0x02, (byte)0x02, (byte)0x02, "枪座温度", "枪头温度", ""),
	TEMPERATURE_GUN_HEAD_ALARM_NUM((byte)0x09, (byte)0x03, (byte)0x02, (byte)0x02, "枪座温度", "枪头过温告警次数", ""),

	/**
	 * 计量采样
	 */
	MEASURE_ALARM((byte)0x0a, (byte)0x00, (byte)0x01, (byte)0x01, "计量采样", "计量状态", "MeterCommunicationFault"),
	MEASURE_TYPE((byte)0x0a, (byte)0x01, (byte)0x02, (byte)0x01, "计量采样", "计量类型", ""),
	MEASURE_A_V((byte)0x0a, (byte)0x02, (byte)0x02, (byte)0x02, "计量采样", "当前A相电压", ""),
	MEASURE_B_V((byte)0x0a, (byte)0x03, (byte)0x02, (byte)0x02, "计量采样", "当前B相电压", ""),
	MEASURE_C_V((byte)0x0a, (byte)0x04, (byte)0x02, (byte)0x02, "计量采样", "当前C相电压", ""),
	MEASURE_A_A((byte)0x0a, (byte)0x05, (byte)0x02, (byte)0x02, "计量采样", "当前A相电流", ""),
	MEASURE_B_A((byte)0x0a, (byte)0x06, (byte)0x02, (byte)0x02, "计量采样", "当前B相电流", ""),
	MEASURE_C_A((byte)0x0a, (byte)0x07, (byte)0x02, (byte)0x02, "计量采样", "当前C相电流", ""),
	MEASURE_MERITORIOUS_POWER((byte)0x0a, (byte)0x08, (byte)0x02, (byte)0x04, "计量采样", "总功率", ""),
	MEASURE_ELECTRICITY_VALUE((byte)0x0a, (byte)0x09, (byte)0x02, (byte)0x04, "计量采样", "总电度", ""),
	/**
	 * These phase fault codes reuse strings from group 0x00. For example, AInputOvervoltageFault
	 * belongs to both AC_INPUT_V_A_EXCEED_VOLTAGE and MEASURE_A_EXCEED_V. An alarm code alone
	 * therefore cannot identify a constant; only the (group, item, type) triple can.
	 */
	MEASURE_A_EXCEED_V((byte)0x0a, (byte)0x0a, (byte)0x01, (byte)0x01, "计量采样", "A相过压", "AInputOvervoltageFault"),
	MEASURE_B_EXCEED_V((byte)0x0a, (byte)0x0b, (byte)0x01, (byte)0x01, "计量采样", "B相过压", "BInputOvervoltageFault"),
	MEASURE_C_EXCEED_V((byte)0x0a, (byte)0x0c, (byte)0x01, (byte)0x01, "计量采样", "C相过压", "CInputOvervoltageFault"),
	MEASURE_A_OWE_V((byte)0x0a, (byte)0x0d, (byte)0x01, (byte)0x01, "计量采样", "A相欠压", "AInputUndervoltageFault"),
	MEASURE_B_OWE_V((byte)0x0a, (byte)0x0e, (byte)0x01, (byte)0x01, "计量采样", "B相欠压", "BInputUndervoltageFault"),
	MEASURE_C_OWE_V((byte)0x0a, (byte)0x0f, (byte)0x01, (byte)0x01, "计量采样", "C相欠压", "CInputUndervoltageFault"),
	MEASURE_A_EXCEED_A((byte)0x0a, (byte)0x10, (byte)0x01, (byte)0x01, "计量采样", "A相过流", "AInputOverCurrentFault"),
	MEASURE_B_EXCEED_A((byte)0x0a, (byte)0x11, (byte)0x01, (byte)0x01, "计量采样", "B相过流", "BInputOverCurrentFault"),
	MEASURE_C_EXCEED_A((byte)0x0a, (byte)0x12, (byte)0x01, (byte)0x01, "计量采样", "C相过流", "CInputOverCurrentFault"),
	MEASURE_THREE_PHASE_EXCEED_V_NUM((byte)0x0a, (byte)0x13, (byte)0x02, (byte)0x02, "计量采样", "三相过压次数", ""),
	MEASURE_THREE_PHASE_OWE_NUM((byte)0x0a, (byte)0x14, (byte)0x02, (byte)0x02, "计量采样", "三相过欠次数", ""),
	MEASURE_THREE_PHASE_EXCEED_A_NUM((byte)0x0a, (byte)0x15, (byte)0x02, (byte)0x02, "计量采样", "三相过流次数", ""),
	MEASURE_A_PHASE_LOSS((byte)0x0a, (byte)0x16, (byte)0x01, (byte)0x01, "计量采样", "A相缺相", "AVoltagePhaseLossFault"),
	MEASURE_B_PHASE_LOSS((byte)0x0a, (byte)0x17, (byte)0x01, (byte)0x01, "计量采样", "B相缺相", "BVoltagePhaseLossFault"),
	MEASURE_C_PHASE_LOSS((byte)0x0a, (byte)0x18, (byte)0x01, (byte)0x01, "计量采样", "C相缺相", "CVoltagePhaseLossFault"),

	/**
	 *	4G模块
	 */
	FG_MODULE_STATUS((byte)0x0b, (byte)0x00, (byte)0x02, (byte)0x01, "4G模块", "模块当前状态", ""),
	FG_MODULE_SIGNAL_VALUE((byte)0x0b, (byte)0x01, (byte)0x02, (byte)0x01, "4G模块", "信号强度", ""),
	FG_MODULE_CONNECTION_FAILURE_CAUSE((byte)0x0b, (byte)0x02, (byte)0x02, (byte)0x01, "4G模块", "连接失败原因", ""),
	
	/**
	 *	WIFI模块
	 */
	WIFI_MODULE_STATUS((byte)0x0c, (byte)0x00, (byte)0x02, (byte)0x01, "WIFI模块", "模块当前状态", ""),
	WIFI_MODULE_INIT_STATUS((byte)0x0c, (byte)0x01, (byte)0x02, (byte)0x01, "WIFI模块", "模块初始化状态", ""),
	WIFI_MODULE_ROUTE_STATUS((byte)0x0c, (byte)0x02, (byte)0x02, (byte)0x01, "WIFI模块", "路由状态", ""),
	WIFI_MODULE_SERVER_STATUS((byte)0x0c, (byte)0x03, (byte)0x02, (byte)0x01, "WIFI模块", "服务器状态", ""),
	WIFI_MODULE_BLUETOOTH_STATUS((byte)0x0c, (byte)0x04, (byte)0x02, (byte)0x01, "WIFI模块", "蓝牙状态", ""),
	
	/**
	 *	BLE模块
	 */
	BLE_MODULE_STATUS((byte)0x0d, (byte)0x00, (byte)0x02, (byte)0x01, "BLE模块", "模块当前状态", ""),
	
	/**
	 *	LAN模块
	 */
	LAN_MODULE_STATUS((byte)0x0e, (byte)0x00, (byte)0x02, (byte)0x01, "LAN模块", "模块当前状态", ""),
	/**
	 * The local IP entry uses length 0x04, as does WIFI_3_MODULE_IP in group 0x15; the other LAN
	 * items use 0x01.
	 */
	LAN_MODULE_IP((byte)0x0e, (byte)0x01, (byte)0x02, (byte)0x04, "LAN模块", "本地IP", ""),
	LAN_MODULE_CONNECTION_FAILURE_CAUSE((byte)0x0e, (byte)0x02, (byte)0x02, (byte)0x01, "LAN模块", "连接失败原因", ""),
	
	/**
	 *	读卡器
	 */
	READ_CARD_ALARM((byte)0x0f, (byte)0x00, (byte)0x01, (byte)0x01, "读卡器", "读卡器告警", "CardReaderFault"),
	READ_CARD_SEND_NUM((byte)0x0f, (byte)0x01, (byte)0x02, (byte)0x01, "读卡器", "读卡器发送计数", ""),
	READ_CARD_RECEIVE_NUM((byte)0x0f, (byte)0x02, (byte)0x02, (byte)0x01, "读卡器", "读卡器接收计数", ""),
	READ_CARD_RECEIVE_EFFECTIVE_MESSAGE_NUM((byte)0x0f, (byte)0x03, (byte)0x02, (byte)0x01, "读卡器", "读卡器接收有效报文计数", ""),
	READ_CARD_READ_NUM((byte)0x0f, (byte)0x04, (byte)0x02, (byte)0x02, "读卡器", "读卡器读卡次数", ""),
	READ_CARD_FAULT_NUM((byte)0x0f, (byte)0x05, (byte)0x02, (byte)0x02, "读卡器", "读卡器故障次数", ""),
	
	/**
	 *	PBOX模块
	 */
	P_BOX_ALARM((byte)0x10, (byte)0x00, (byte)0x01, (byte)0x01, "PBOX模块", "PBOX模块告警", "PhaseSequenceTotalFault"),
	P_BOX_PHASE_SEQUENCE_MODEL((byte)0x10, (byte)0x01, (byte)0x02, (byte)0x01, "PBOX模块", "PBOX当前相序模式", ""),
	P_BOX_TEMPERATURE((byte)0x10, (byte)0x02, (byte)0x02, (byte)0x01, "PBOX模块", "PBOX温度", ""),
	P_BOX_L1_STATUS((byte)0x10, (byte)0x03, (byte)0x02, (byte)0x01, "PBOX模块", "L1相状态", ""),
	P_BOX_L2_STATUS((byte)0x10, (byte)0x04, (byte)0x02, (byte)0x01, "PBOX模块", "L2相状态", ""),
	P_BOX_L3_STATUS((byte)0x10, (byte)0x05, (byte)0x02, (byte)0x01, "PBOX模块", "L3相状态", ""),
	P_BOX_TEMPERATURE_STATUS((byte)0x10, (byte)0x06, (byte)0x02, (byte)0x01, "PBOX模块", "温度状态状态", ""),
	P_BOX_COMMUNICATION_STATUS((byte)0x10, (byte)0x07, (byte)0x02, (byte)0x01, "PBOX模块", "通信状态", ""),
	
	/**
	 *	随机延时启动
	 */
	DELAY_TOTAL_TIME((byte)0x11, (byte)0x00, (byte)0x02, (byte)0x02, "随机延时启动", "延时总时间", ""),
	DELAY_RESIDUE_TIME((byte)0x11, (byte)0x01, (byte)0x02, (byte)0x02, "随机延时启动", "延时剩余时间", ""),
	
	/**
	 *	ripple control box通信状态
	 */
	RIPPLE_CONTROL_BOX_FAULT((byte)0x12, (byte)0x00, (byte)0x01, (byte)0x01, "ripple control box通信状态", "ripple control box通信状态告警", "RippleControlBoxFault"),
	RIPPLE_CONTROL_BOX_SIGNAL_STATUS((byte)0x12, (byte)0x01, (byte)0x02, (byte)0x01, "ripple control box信号状态", "ripple control box信号状态", ""),
	
	/**
	 *	CT模块
	 */
	CT_ALARM_STATUS((byte)0x13, (byte)0x00, (byte)0x01, (byte)0x01, "CT模块", "告警状态", "CtStatusFault"),
	CT_SAMPLING_CURRENT((byte)0x13, (byte)0x01, (byte)0x02, (byte)0x02, "CT模块", "CT采样电流值", ""),
	CT_EXCEPTION_NUM((byte)0x13, (byte)0x02, (byte)0x02, (byte)0x02, "CT模块", "CT异常次数", ""),
	
	/**
	 *	3.0协议WIFI模块
	 */
	WIFI_3_MODULE_STATUS((byte)0x15, (byte)0x00, (byte)0x02, (byte)0x01, "3.0协议WIFI模块", "模块当前状态", ""),
	WIFI_3_MODULE_SIGNAL_VALUE((byte)0x15, (byte)0x01, (byte)0x02, (byte)0x01, "3.0协议WIFI模块", "信号强度", ""),
	WIFI_3_MODULE_FAILURE_CAUSE((byte)0x15, (byte)0x02, (byte)0x02, (byte)0x01, "3.0协议WIFI模块", "连接失败原因", ""),
	WIFI_3_MODULE_IP((byte)0x15, (byte)0x03, (byte)0x02, (byte)0x04, "3.0协议WIFI模块", "本地IP", ""),
	
	/**
	 *	MID电表
	 */
	MID_CONTROL_STATUS((byte)0x16, (byte)0x00, (byte)0x01, (byte)0x01, "MID电表", "通信状态", "MidMeterFault"),
	/**
	 * This group lists its items in the same order as the external meter group 0x01: communication
	 * status, energy, active power, three voltages, three currents, failure count. The lengths
	 * differ, though: voltages here use 0x02 where group 0x01 uses 0x04, so the two groups cannot
	 * share one length rule.
	 */
	MID_CURRENT_ELECTRICITY((byte)0x16, (byte)0x01, (byte)0x02, (byte)0x04, "MID电表", "当前电度值", ""),
	MID_CURRENT_POWER((byte)0x16, (byte)0x02, (byte)0x02, (byte)0x04, "MID电表", "当前有功功率", ""),
	MID_A_PHASE_VOLTAGE((byte)0x16, (byte)0x03, (byte)0x02, (byte)0x02, "MID电表", "当前A相电压", ""),
	MID_B_PHASE_VOLTAGE((byte)0x16, (byte)0x04, (byte)0x02, (byte)0x02, "MID电表", "当前B相电压", ""),
	MID_C_PHASE_VOLTAGE((byte)0x16, (byte)0x05, (byte)0x02, (byte)0x02, "MID电表", "当前C相电压", ""),
	MID_A_PHASE_CURRENT((byte)0x16, (byte)0x06, (byte)0x02, (byte)0x04, "MID电表", "当前A相电流", ""),
	MID_B_PHASE_CURRENT((byte)0x16, (byte)0x07, (byte)0x02, (byte)0x04, "MID电表", "当前B相电流", ""),
	MID_C_PHASE_CURRENT((byte)0x16, (byte)0x08, (byte)0x02, (byte)0x04, "MID电表", "当前C相电流", ""),
	MID_DIGER_FAILURE_TIMES((byte)0x16, (byte)0x09, (byte)0x02, (byte)0x02, "MID电表", "通信故障次数", "");

    /**
     * Group byte, the first part of the lookup key; the values in this table run from 0x00 to
     * 0x16.
     */
    private byte unitIndex;
    /**
     * Item byte within the group, the second part of the lookup key.
     */
    private byte unitChildIndex;
    /**
     * Third part of the lookup key: 0x01 on every entry that carries an alarm code, 0x02 on the
     * others.
     */
    private byte type;
    /**
     * Length byte, one of 0x01, 0x02 or 0x04 in this table; it is not part of the lookup key, so
     * two items can differ only in length.
     */
    private byte length;
    /**
     * Display label shared by the items of one group, repeated in every constant of that group.
     */
    private String unitIndexName;
    private String unitChildIndexName;
    /**
     * Non-empty only on type 0x01 entries, and not unique: several constants in different groups
     * carry the same code.
     */
    private String alarmCode;

    PileUnitTypeEnumV2_10() {

    }

    /**
     * Arguments arrive as group, item, type, length, group label, item label, alarm code. The
     * first four are all bytes, so swapping two of them in a constant still compiles but changes
     * the lookup key or the length without warning.
     */
    PileUnitTypeEnumV2_10(byte unitIndex, byte unitChildIndex, byte type, byte length, String unitIndexName, String unitChildIndexName, String alarmCode) {
        this.unitIndex = unitIndex;
        this.unitChildIndex = unitChildIndex;
        this.type = type;
        this.length = length;
        this.unitIndexName = unitIndexName;
        this.unitChildIndexName = unitChildIndexName;
        this.alarmCode = alarmCode;
    }

    /**
     * Lookup is a linear scan, so each call costs time in proportion to the number of constants.
     * Example: (0x0a, 0x08, 0x02) returns MEASURE_MERITORIOUS_POWER, whose length is 0x04, while
     * (0x0a, 0x08, 0x01) matches nothing because the type differs, and the method throws.
     */
    public static PileUnitTypeEnumV2_10 getPileUnitTypeEnum(byte unitIndex, byte unitChildIndex, byte type) {
        // values() hands back a new array on every call, in declaration order; when two constants
        // share a key, the first one declared wins.
        for (PileUnitTypeEnumV2_10 pileUnitTypeEnum : PileUnitTypeEnumV2_10.values()) {
            // The bytes are compared directly as signed Java bytes, so a caller must pass the raw
            // byte read from the frame; a value widened to an int above 0x7F and then cast
            // differently would not match.
            if (unitIndex == pileUnitTypeEnum.getUnitIndex() && unitChildIndex == pileUnitTypeEnum.getUnitChildIndex() && type == pileUnitTypeEnum.getType()) {
                return pileUnitTypeEnum;
            }
        }
        // An unknown triple never yields null: it raises an unchecked RuntimeException. A caller
        // walking a multi-item frame must catch it or the whole decode stops at the first unknown
        // item.
        throw new RuntimeException("============充电桩设备类型不存在============");
    }

    /**
     * Returns the alarm code stored in the constant, which is empty for type 0x02 items.
     */
    public String getAlarmCode()
    {
        return alarmCode;
    }

    /**
     * Returns the stored length; for a constant found by lookup, this is the value a reader uses
     * to size that item.
     */
    public byte getLength()
    {
        return length;
    }

    public byte getType()
    {
        return type;
    }

    public byte getUnitChildIndex()
    {
        return unitChildIndex;
    }

    public String getUnitChildIndexName()
    {
        return unitChildIndexName;
    }

    public byte getUnitIndex()
    {
        return unitIndex;
    }

    public String getUnitIndexName()
    {
        return unitIndexName;
    }

    /**
     * Setters write into the single shared instance of the constant, so a change lasts as long as
     * the loaded class and affects every caller in the program, not only the one that made it.
     */
    public void setAlarmCode(String alarmCode)
    {
        this.alarmCode = alarmCode;
    }

    /**
     * Changing the length alters how every later reader sizes this item, although lookup still
     * finds the constant by the same key.
     */
    public void setLength(byte length)
    {
        this.length = length;
    }

    /**
     * Changing the type changes the lookup key; the old (group, item, type) triple then fails with
     * the exception above.
     */
    public void setType(byte type)
    {
        this.type = type;
    }

    public void setUnitChildIndex(byte unitChildIndex)
    {
        this.unitChildIndex = unitChildIndex;
    }

    public void setUnitChildIndexName(String unitChildIndexName)
    {
        this.unitChildIndexName = unitChildIndexName;
    }

    /**
     * Changing the group or item index also moves the lookup key. If it then equals another
     * constant's key, the scan returns whichever of the two is declared first, and the other
     * becomes unreachable through getPileUnitTypeEnum.
     */
    public void setUnitIndex(byte unitIndex)
    {
        this.unitIndex = unitIndex;
    }

    /**
     * Changes the group label for this one constant only; the other constants of the same group
     * keep their own copy of the label.
     */
    public void setUnitIndexName(String unitIndexName)
    {
        this.unitIndexName = unitIndexName;
    }
}
