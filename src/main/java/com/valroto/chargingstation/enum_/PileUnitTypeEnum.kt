/*
 * A fixed table of charging-pile monitoring points, each keyed by a group index, a child index
 * within that group and a type byte, with a declared value length in bytes, group and point
 * display names, and an alarm code that is filled in for alarm flags and empty for readings. The
 * companion functions search this table linearly in declaration order. The triple lookup
 * identifies a point from its three index bytes and throws when none matches. The two alarm-code
 * lookups go from a code back to the point or its child name and return null on a miss.
 */
package com.valroto.chargingstation.enum_

/**
 * The properties are var and enum constants are single shared instances, so assigning to one
 * changes every later lookup in the program. In this table each type 1 point has length 1 and a
 * non-empty alarm code, while each type 2 point has an empty code and a length of 1, 2 or 4.
 */
enum class PileUnitTypeEnum(
    // 组索引
    var unitIndex: Byte,
    // 特指索引
    var unitChildIndex: Byte,
    // 数据类型
    var type: Byte,
   // 数据长度
    var length: Byte,

    var unitIndexName: String?,
    var unitChildIndexName: String?,
    var alarmCode: String?
) {
    /**
     * In group 0 each phase takes five consecutive child indices: a voltage value with type 2,
     * then four alarm flags with type 1. So phase B starts at child 5 and phase C starts at child
     * 10.
     */
    AC_INPUT_V_A_V(0,0,2,2,"交流输入","A相电压值",""),
    AC_INPUT_V_A_LACK(0,1,1,1,"交流输入","A相缺相","AVoltagePhaseLossFault"),
    AC_INPUT_V_A_HZ(0,2,1,1,"交流输入","A相频率","AFrequencyFault"),
    AC_INPUT_V_A_OWE_VOLTAGE(0,3,1,1,"交流输入","A相欠压","AInputUndervoltageFault"),
    AC_INPUT_V_A_EXCEED_VOLTAGE(0,4,1,1,"交流输入","A相过压","AInputOvervoltageFault"),
    AC_INPUT_V_B_V(0,5,2,2,"交流输入","B相电压值",""),
    AC_INPUT_V_B_LACK(0,6,1,1,"交流输入","B相缺相","BVoltagePhaseLossFault"),
    AC_INPUT_V_B_HZ(0,7,1,1,"交流输入","B相频率","BFrequencyFault"),
    AC_INPUT_V_B_OWE_VOLTAGE(0,8,1,1,"交流输入","B相欠压","BInputUndervoltageFault"),
    AC_INPUT_V_B_EXCEED_VOLTAGE(0,9,1,1,"交流输入","B相过压","BInputOvervoltageFault"),
    AC_INPUT_V_C_V(0,10,2,2,"交流输入","C相电压值",""),
    AC_INPUT_V_C_LACK(0,11,1,1,"交流输入","C相缺相","CVoltagePhaseLossFault"),
    AC_INPUT_V_C_HZ(0,12,1,1,"交流输入","C相频率","CFrequencyFault"),
    AC_INPUT_V_C_OWE_VOLTAGE(0,13,1,1,"交流输入","C相欠压","CInputUndervoltageFault"),
    AC_INPUT_V_C_EXCEED_VOLTAGE(0,14,1,1,"交流输入","C相过压","CInputOvervoltageFault"),
    /**
     * The external meter values in group 1 are declared 4 bytes long, while the matching readings
     * in group 10 use 2 bytes for voltage and current.
     */
    EXTERNAL_ELECTRIC_METER_COMMUNICATION_STATE(1,0,1,1,"外部电表","通信状态(外部)","MeterCommunicationAnomalyExternal"),
    EXTERNAL_ELECTRIC_METER_ELECTRICITY_VALUE(1,1,2,4,"外部电表","当前电度值",""),
    EXTERNAL_ELECTRIC_METER_MERITORIOUS_POWER(1,2,2,4,"外部电表","当前有功功率",""),
    EXTERNAL_ELECTRIC_METER_A_V(1,3,2,4,"外部电表","当前A相电压",""),
    EXTERNAL_ELECTRIC_METER_B_V(1,4,2,4,"外部电表","当前B相电压",""),
    EXTERNAL_ELECTRIC_METER_C_V(1,5,2,4,"外部电表","当前C相电压",""),
    EXTERNAL_ELECTRIC_METER_A_A(1,6,2,4,"外部电表","当前A相电流",""),
    EXTERNAL_ELECTRIC_METER_B_A(1,7,2,4,"外部电表","当前B相电流",""),
    EXTERNAL_ELECTRIC_METER_C_A(1,8,2,4,"外部电表","当前C相电流",""),
    EXTERNAL_ELECTRIC_COMMUNICATION_FAILURE_TIMES(1,9,2,4,"外部电表","通信故障次数",""),
    LIGHTNING_PROTECTION_ALARM(2,0,1,1,"系统状态","防雷告警","LightningProtectorFault"),
    LIGHTNING_PROTECTION_ALARM_NUM(2,1,2,2,"系统状态","防雷故障次数",""),
    ENTRANCE_GUARD_ALARM(2,2,1,1,"系统状态","门禁告警","EntranceGuardFault"),
    ENTRANCE_GUARD_ALARM_NUM(2,3,2,2,"系统状态","门禁告警次数",""),
    FLOODING_ALARM(2,4,1,1,"系统状态","水浸告警","FloodingFault"),
    FLOODING_ALARM_NUM(2,5,2,2,"系统状态","水浸告警次数",""),
    N_REVERSE_CONNECTION_ALARM(2,6,1,1,"系统状态","N线反接告警","N-lineReverseFault"),
    N_REVERSE_VOLTAGE(2,7,2,2,"系统状态","N线电压",""),
    N_REVERSE_CONNECTION_ALARM_NUM(2,8,2,2,"系统状态","N线反接告警次数",""),
    PE_GROUND_FAULT(2,9,1,1,"系统状态","PE接地故障","PEGroundFault"),
    PE_VOLTAGE(2,10,2,2,"系统状态","PE电压",""),
    PE_GROUND_FAULT_NUM(2,11,2,2,"系统状态","PE接地故障次数",""),
    SCRAM_BUTTON(2,12,1,1,"系统状态","急停告警","EmergencyStopFault"),
    SCRAM_BUTTON_NUM(2,13,2,2,"系统状态","急停告警次数",""),
    /**
     * Type 2 does not fix the length: this point and the button and status points below it are 1
     * byte long, while the counters in this group use 2 bytes.
     */
    SCRAM_BUTTON_VALUE(2,14,2,1,"系统状态","急停反馈值",""),
    ENVIRONMENT_TEMPERATURE_VALUE(2,15,2,2,"系统状态","环境温度值",""),
    ENVIRONMENT_TEMPERATURE_FAULT(2,16,1,1,"系统状态","环境温度故障","EnvironmentTemperatureOverAlarm"),
    ENVIRONMENT_TEMPERATURE_FAULT_NUM(2,17,2,2,"系统状态","环境温度故障次数",""),
    SYSTEM_TYPE_FAULT(2,18,1,1,"系统状态","系统类型故障","SystemTypeFault"),
    STOP_BUTTON_STATUS(2,19,2,1,"系统状态","停止按钮状态",""),
    STOP_BUTTON_NUM(2,20,2,1,"系统状态","停止按钮动作次数",""),
    AC_BREAKER_ALARM(3,0,1,1,"断路器","断路器告警","ACInputCircuitBreakerFault"),
    AC_BREAKER_OC_NUM(3,1,2,2,"断路器","开合次数",""),
    AC_BREAKER_ALARM_NUM(3,2,2,2,"断路器","断路器告警次数",""),
    AC_BREAKER_ALARM_STATUS(3,3,2,1,"断路器","断路器闭合状态",""),
    AC_INPUT_CONTACTOR_ALARM(4,0,1,1,"交流接触器","接触器告警状态","Malfunction"),
    AC_INPUT_CONTACTOR_ALARM_OC_NUM(4,1,2,2,"交流接触器","开合次数",""),
    AC_INPUT_CONTACTOR_ALARM_NUM(4,2,2,2,"交流接触器","接触器告警总次数",""),
    AC_INPUT_CONTACTOR_STATE(4,3,2,1,"交流接触器","接触器状态",""),
    LEAKAGE_CURRENT_ALARM(5,0,1,1,"漏电流","漏电流告警","leakageFault"),
    LEAKAGE_CURRENT_ALARM_NUM(5,1,2,2,"漏电流","漏电流告警总次数",""),
    LEAKAGE_CURRENT_ALARM_VALUE(5,2,2,2,"漏电流","当前漏电流值或者反馈状态",""),
    CP_V_EXCEPTION(6,0,1,1,"CP信号","CP电压异常","ChargeControlStatus"),
    CP_V(6,1,2,1,"CP信号","CP电压",""),
    CP_STATE(6,2,2,1,"CP信号","CP状态",""),
    CP_V_EXCEPTION_NUM(6,3,2,2,"CP信号","CP电压异常次数",""),
    CP_INPUT_PWM(6,4,2,2,"CP信号","CP输出PWM占空比",""),
    GUN_ELECTRONIC_LOCK_ALARM(7,0,1,1,"电子锁","电子锁告警","ElectronicLockFault"),
    GUN_ELECTRONIC_LOCK_ALARM_OC_NUM(7,1,2,2,"电子锁","电子锁开合次数",""),
    GUN_ELECTRONIC_LOCK_ALARM_NUM(7,2,2,2,"电子锁","电子锁故障次数",""),
    GUN_ELECTRONIC_LOCK_CLOSE_STATE(7,3,2,1,"电子锁","电子锁闭合状态",""),
    CC_CONNECT_STATE(8,0,2,1,"CC连接","CC连接状态",""),
    CC_CONNECT_NUM(8,1,2,2,"CC连接","CC连接次数",""),
    CC_SAMPLING_VALUE(8,2,2,2,"CC连接","CC采样值",""),
    TEMPERATURE_GUN_HEAD_TM_ALARM(9,0,1,1,"枪座温度","枪头过温告警","TipOvertemperatureFault"),
    TEMPERATURE_GUN_HEAD_TM_ALARM_NUM(9,1,2,2,"枪座温度","枪头过温告警次数",""),
    TEMPERATURE_GUN_HEAD(9,2,2,2,"枪座温度","枪头温度",""),
    MEASURE_ALARM(10,0,1,1,"计量采样","计量状态","MeterCommunicationFault"),
    MEASURE_TYPE(10,1,2,1,"计量采样","计量类型",""),
    MEASURE_A_V(10,2,2,2,"计量采样","当前A相电压",""),
    MEASURE_B_V(10,3,2,2,"计量采样","当前B相电压",""),
    MEASURE_C_V(10,4,2,2,"计量采样","当前C相电压",""),
    MEASURE_A_A(10,5,2,2,"计量采样","当前A相电流",""),
    MEASURE_B_A(10,6,2,2,"计量采样","当前B相电流",""),
    MEASURE_C_A(10,7,2,2,"计量采样","当前C相电流",""),
    MEASURE_MERITORIOUS_POWER(10,8,2,4,"计量采样","总功率",""),
    MEASURE_ELECTRICITY_VALUE(10,9,2,4,"计量采样","总电度",""),
    /**
     * These phase fault codes repeat codes already used in group 0, so a lookup by alarm code
     * reaches the group 0 entries first and never returns these.
     */
    MEASURE_A_EXCEED_V(10,10,1,1,"计量采样","A相过压","AInputOvervoltageFault"),
    MEASURE_B_EXCEED_V(10,11,1,1,"计量采样","B相过压","BInputOvervoltageFault"),
    MEASURE_C_EXCEED_V(10,12,1,1,"计量采样","C相过压","CInputOvervoltageFault"),
    MEASURE_A_OWE_V(10,13,1,1,"计量采样","A相欠压","AInputUndervoltageFault"),
    MEASURE_B_OWE_V(10,14,1,1,"计量采样","B相欠压","BInputUndervoltageFault"),
    MEASURE_C_OWE_V(10,15,1,1,"计量采样","C相欠压","CInputUndervoltageFault"),
    MEASURE_A_EXCEED_A(10,16,1,1,"计量采样","A相过流","AInputOverCurrentFault"),
    MEASURE_B_EXCEED_A(10,17,1,1,"计量采样","B相过流","BInputOverCurrentFault"),
    MEASURE_C_EXCEED_A(10,18,1,1,"计量采样","C相过流","CInputOverCurrentFault"),
    MEASURE_THREE_PHASE_EXCEED_V_NUM(10,19,2,2,"计量采样","三相过压次数",""),
    MEASURE_THREE_PHASE_OWE_NUM(10,20,2,2,"计量采样","三相过欠次数",""),
    MEASURE_THREE_PHASE_EXCEED_A_NUM(10,21,2,2,"计量采样","三相过流次数",""),
    MEASURE_A_PHASE_LOSS(10,22,1,1,"计量采样","A相缺相","AVoltagePhaseLossFault"),
    MEASURE_B_PHASE_LOSS(10,23,1,1,"计量采样","B相缺相","BVoltagePhaseLossFault"),
    MEASURE_C_PHASE_LOSS(10,24,1,1,"计量采样","C相缺相","CVoltagePhaseLossFault"),
    /**
     * Group indices 11, 13 and 14 have no entries, so a triple lookup with any of them throws.
     */
    WIFI_MODULE_STATUS(12,0,2,1,"WIFI模块","模块当前状态",""),
    WIFI_MODULE_INIT_STATUS(12,1,2,1,"WIFI模块","模块初始化状态",""),
    WIFI_MODULE_ROUTE_STATUS(12,2,2,1,"WIFI模块","路由状态",""),
    WIFI_MODULE_SERVER_STATUS(12,3,2,1,"WIFI模块","服务器状态",""),
    WIFI_MODULE_BLUETOOTH_STATUS(12,4,2,1,"WIFI模块","蓝牙状态",""),

    READ_CARD_ALARM(15,0,1,1,"读卡器","读卡器告警","CardReaderFault"),
    READ_CARD_SEND_NUM(15,1,2,1,"读卡器","读卡器发送计数",""),
    READ_CARD_RECEIVE_NUM(15,2,2,1,"读卡器","读卡器接收计数",""),
    READ_CARD_RECEIVE_EFFECTIVE_MESSAGE_NUM(15,3,2,1,"读卡器","读卡器接收有效报文计数",""),
    READ_CARD_READ_NUM(15,4,2,2,"读卡器","读卡器读卡次数",""),
    READ_CARD_FAULT_NUM(15,5,2,2,"读卡器","读卡器故障次数",""),

    P_BOX_ALARM(16,0,1,1,"PBOX模块","PBOX模块告警","PhaseSequenceTotalFault"),
    P_BOX_PHASE_SEQUENCE_MODEL(16,1,2,1,"PBOX模块","PBOX当前相序模式",""),
    P_BOX_TEMPERATURE(16,2,2,1,"PBOX模块","PBOX温度",""),
    P_BOX_L1_STATUS(16,3,2,1,"PBOX模块","L1相状态",""),
    P_BOX_L2_STATUS(16,4,2,1,"PBOX模块","L2相状态",""),
    P_BOX_L3_STATUS(16,5,2,1,"PBOX模块","L3相状态",""),
    P_BOX_TEMPERATURE_STATUS(16,6,2,1,"PBOX模块","温度状态状态",""),
    P_BOX_COMMUNICATION_STATUS(16,7,2,1,"PBOX模块","通信状态",""),

    DELAY_TOTAL_TIME(17,0,2,2,"随机延时启动","延时总时间",""),
    DELAY_RESIDUE_TIME(17,1,2,2,"随机延时启动","延时剩余时间",""),


    /**
     * The two entries in this group carry different group names, so the group name cannot be
     * derived from the group index alone.
     */
    RIPPLE_CONTROL_BOX_FAULT(18,0,1,1,"ripple control box通信状态","ripple control box通信状态告警","RippleControlBoxFault"),
    RIPPLE_CONTROL_BOX_SIGNAL_STATUS(18,1,2,1,"ripple control box信号状态","ripple control box信号状态",""),
    ;
    companion object{
        /**
         * Compares the given code with each entry's alarmCode in declaration order and returns the
         * first match. For "AInputOvervoltageFault" it returns AC_INPUT_V_A_EXCEED_VOLTAGE from
         * group 0 rather than MEASURE_A_EXCEED_V. An unknown code returns null.
         */
        fun getData(alarmCode: String): PileUnitTypeEnum? {
            for (pute in entries){
                if (alarmCode == pute.alarmCode){
                    return pute
                }
            }
            return null
        }

        /**
         * All three bytes must match. In this table the group and child pair is already unique, so
         * the type byte acts as a consistency check. For example, (0,0,2) gives AC_INPUT_V_A_V,
         * while (0,0,1) matches nothing and ends in the RuntimeException, which callers must catch
         * or avoid by passing known triples.
         */
        fun getPileUnitTypeEgetPileUnitTypeEnumnum(unitIndex: Byte,unitChildIndex: Byte,type: Byte): PileUnitTypeEnum {
            for (pute in entries){
                if (unitIndex == pute.unitIndex && unitChildIndex == pute.unitChildIndex && type == pute.type){
                    return pute
                }
            }
            // Signals an unknown triple instead of returning null, unlike the two alarm-code
            // lookups.
            throw RuntimeException("============充电桩设备类型不存在============")
        }

        /**
         * Uses the same first-match scan as getData but returns only the child name. For codes
         * that appear in both group 0 and group 10, the name comes from the group 0 entry. A miss
         * returns null.
         */
        fun getUnitChildIndexName(alarmCode: String): String? {
            for (pute in entries){
                if (alarmCode == pute.alarmCode){
                    return pute.unitChildIndexName
                }
            }
            return null
        }
    }
}
