/*
 * Defines the numeric stop-reason codes with a text description each, and resolves a received code
 * back to its constant. The codes fall into disjoint ranges: 0x00–0x19, 0x03E9–0x0403,
 * 0x2711–0x2712 and 0x40–0x90. So, as declared, no two constants share a code, though several
 * share a description (for example WAIT_S2_TIMEOUT and WAIT_S2_TIMEOUT_V2). Lookup scans the
 * constants and compares codes. The setters alter the single shared instance of a constant, so any
 * change is seen by every later lookup and caller.
 */
package com.mt.iot.enums;

/**
 * 停止原因
 */


public enum StopReasonEnum {

    /**
     * First range, numbered consecutively from 0x00 through 0x19 (0 to 25).
     */
    SUCCESS(0x00 , "成功"),
    COMMAND_STOP(0x01 , "命令停止"),
    CHARGING_TIME_OVER(0x02 , "定时充电完成"),
    WAIT_S2_TIMEOUT(0x03 , "等待S2超时"),
    CHARGING_PAUSE_TIMEOUT(0x04 , "充电暂停超时"),
    EMERGENCY_STOP(0x05 , "急停停止"),
    CP_VOLTAGE_ABNORMALITY(0x06 , "CP电压异常"),
    ABNORMAL_DRAW(0x07 , "拔枪异常"),
    ABNORMAL_AC_CONTACTOR(0x08 , "交流接触器异常"),
    ABNORMAL_ELECTRONIC_LOCK(0x09 , "电子锁异常"),
    ABNORMAL_CARD_READER(0x0A , "读卡器异常"),
    OVER_CURRENT(0x0B , "过流异常"),
    OVERPRESSURE(0x0C , "过压异常"),
    UNDER_VOLTAGE(0x0D , "欠压异常"),
    OVER_TEMPERATURE(0x0E , "过温故障"),
    ELECTRIC_LEAKAGE(0x0F , "漏电异常"),
    REVERSE_CONNECTION_OF_N_WIRE(0x10 , "N线反接故障"),
    FREQUENCY_ANOMALY(0x11 , "频率异常"),
    STOP_BUTTON_TO_STOP(0x12 , "充电停止按钮停止"),
    CIRCUIT_BREAKER_STOPPED_ABNORMALLY(0x13 , "断路器异常停止"),
    PHASE_LOSS_STOPS(0x14, "缺相停止"),
    PE_STOPS_ABNORMALLY(0x15, "PE异常停止"),
    EXTERNAL_METER_ABNORMAL_STOP(0x16, "外接电表异常停止"),
    ONBOARD_ENVIRONMENT_OVER_TEMPERATURE_STOP(0x17, "板载环境过温停止"),
    METERING_CHIP_FAILURE_STOP(0x18, "计量芯片故障停止"),
    ACCESS_CONTROL_FAILURE_STOP(0x19, "门禁故障停止"),
    /**
     * Second range starts at 0x03E9, which is 1001 decimal, and runs consecutively to 0x0403
     * (1027). Entries with a _V2 suffix reuse a first-range description under a different code.
     */
    CARD_SWIPING_STOP(0x03E9, "刷卡停止"),
    BUTTON_STOP(0x03EA, "按钮停止"),
    REMOTE_STOP(0x03EB, "远程停止"),
    STOP_TIME_REACHED(0x03EC, "达到停止时间"),
    PREDETERMINED_AMOUNT_REACHED(0x03ED, "达到预定金额"),
    PREDETERMINED_SOC_REACHED(0x03EE, "达到预定SOC"),
    PREDETERMINED_ELECTRIC_REACHED(0x03EF, "达到预定电量"),
    WAIT_S2_TIMEOUT_V2(0x03F0, "等待S2超时"),
    PILE_PAUSE_TIMEOUT(0x03F1, "桩暂停超时"),
    EMERGENCY_STOP_V2(0x03F2, "急停停止"),
    CP_VOLTAGE_ABNORMALITY_STOP(0x03F3, "CP电压异常停止"),
    STOP_DRAW(0x03F4, "拔枪停止"),
    ABNORMAL_AC_CONTACTOR_V2(0x03F5, "交流接触器异常"),
    ABNORMAL_ELECTRONIC_LOCK_V2(0x03F6, "电子锁异常"),
    ABNORMAL_CARD_READER_V2(0x03F7, "读卡器异常"),
    ELECTRIC_LEAKAGE_V2(0x03F8, "漏电异常"),
    REVERSE_CONNECTION_OF_N_WIRE_V2(0x03F9, "N线反接故障"),
    FREQUENCY_ANOMALY_V2(0x03FA, "频率异常"),
    CIRCUIT_BREAKER_ABNORMALLY(0x03FB, "断路器异常"),
    PHASE_LOSS_STOPPED_ABNORMALLY(0x03FC, "缺相异常停止"),
    PE_STOPS_ABNORMALLY_V2(0x03FD, "PE异常停止"),
    OVER_CURRENT_V2(0x03FE, "过流异常"),
    OVERPRESSURE_V2(0x03FF, "过压异常"),
    UNDER_VOLTAGE_V2(0x0400, "欠压异常"),
    OVER_TEMPERATURE_ANOMALY(0x0401, "过温异常"),
    EXTERNAL_METER_ABNORMALY(0x0402, "外接电表异常"),
    INTERNAL_METER_ABNORMALY(0x0403, "内部电表异常"),
    /**
     * 0x2711 and 0x2712 are 10001 and 10002 decimal.
     */
    AUTOMATIC_REPLENISHMENT(0x2711, "自动补单"),
    MANUAL_COMPLETION(0x2712, "手动完结"),
    /**
     * Third range runs from 0x40 (64) to 0x90 (144). It is declared after larger codes, so
     * values() does not iterate in numeric order.
     */
    END_CHARGING_BY_APP(0x40,   "结束充电，APP远程停止"),
    END_CHARGING_SOC_100(0x41,  "结束充电，SOC达到100%"),
    END_CHARGING_BATTERY_FULL(0x42,  "结束充电，充电电量满足设定条件"),
    END_CHARGING_AMOUNT_FULL(0x43,  "结束充电，充电金额满足设定条件"),
    END_CHARGING_TIME_FULL(0x44,  "结束充电，充电时间满足设定条件"),
    END_CHARGING_MANUAL_STOP(0x45,  "结束充电，手动停止充电"),
    OTHER_MODE_1(0x46,  "其他方式（预留）"),
    OTHER_MODE_2(0x47,  "其他方式（预留）"),
    OTHER_MODE_3(0x48,  "其他方式（预留）"),
    OTHER_MODE_4(0x49,  "其他方式（预留）"),
    /**
     * Start-failure reasons occupy 0x4A through 0x64.
     */
    START_CHARGING_FAILED(0x4A, "充电启动失败，充电桩控制系统故障(需要重启或自动恢复)"),
    START_CHARGING_FAILED_GUIDANCE_DISCONNECT(0x4B, "充电启动失败，控制导引断开"),
    START_CHARGING_FAILED_CIRCUIT_BREAKER_TRIPPED(0x4C, "充电启动失败，断路器跳位"),
    START_CHARGING_FAILED_METER_COMMUNICATION_INTERRUPTED(0x4D, "充电启动失败，电表通信中断"),
    START_CHARGING_FAILED_INSUFFICIENT_BALANCE(0x4E, "充电启动失败，余额不足"),
    START_CHARGING_FAILED_CHARGING_MODULE_FAULT(0x4F, "充电启动失败，充电模块故障"),
    START_CHARGING_FAILED_EMERGENCY_STOP(0x50, "充电启动失败，急停开入"),
    START_CHARGING_FAILED_SURGE_ARRESTER_EXCEPTION(0x51, "充电启动失败，防雷器异常"),
    START_CHARGING_FAILED_BMS_NOT_READY(0x52, "充电启动失败，BMS未就绪"),
    START_CHARGING_FAILED_TEMPERATURE_EXCEPTION(0x53, "充电启动失败，温度异常"),
    START_CHARGING_FAILED_BATTERY_REVERSE_FAULT(0x54, "充电启动失败，电池反接故障"),
    START_CHARGING_FAILED_ELECTRONIC_LOCK_EXCEPTION(0x55, "充电启动失败，电子锁异常"),
    START_CHARGING_FAILED_CLOSING_FAILURE (0x56, "充电启动失败，合闸失败"),
    START_CHARGING_FAILED_INSULATION_EXCEPTION(0x57, "充电启动失败，绝缘异常"),
    /**
     * Reserved entries fill the gaps, so every code from 0x40 to 0x90 resolves to some constant
     * rather than to null.
     */
    RESERVED_1(0x58, "预留"),
    START_CHARGING_FAILED_RECEIVE_BMS_HANDSHAKE_TIMEOUT(0x59, "充电启动失败，接收BMS握手报文BHM超时"),
    START_CHARGING_FAILED_RECEIVE_BMS_VEHICLE_IDENTIFICATION_TIMEOUT(0x5A, "充电启动失败，接收BMS和车辆的辨识报文超时BRM"),
    START_CHARGING_FAILED_RECEIVE_BATTERY_CHARGING_PARAMETERS_TIMEOUT(0x5B, "充电启动失败，接收电池充电参数报文超时BCP"),
    START_CHARGING_FAILED_RECEIVE_BMS_COMPLETE_CHARGING_PREPARATION_TIMEOUT(0x5C, "充电启动失败，接收BMS完成充电准备报文超时BRO_AA"),
    START_CHARGING_FAILED_RECEIVE_BATTERY_CHARGING_TOTAL_STATUS_TIMEOUT(0x5D, "充电启动失败，接收电池充电总状态报文超时BCS"),
    START_CHARGING_FAILED_RECEIVE_BATTERY_CHARGING_DEMAND_TIMEOUT(0x5E, "充电启动失败，接收电池充电要求报文超时BCL"),
    START_CHARGING_FAILED_RECEIVE_BATTERY_STATUS_INFORMATION_TIMEOUT(0x5F, "充电启动失败，接收电池状态信息报文超时BSM"),
    START_CHARGING_FAILED_GB2015_VOLTAGE_NOT_ALLOWED(0x60, "充电启动失败，GB2015电池在BHM阶段有电压不允许充电"),
    START_CHARGING_FAILED_GB2015_VOLTAGE_DIFFERENCE_TOO_LARGE(0x61, "充电启动失败，GB2015辨识阶段在BRO_AA时候电池实际电压与BCP报文电池电压差距大于5%"),
    START_CHARGING_FAILED_B2015_PRE_CHARGE_STATE_CHANGE(0x62, "充电启动失败，B2015充电机在预充电阶段从BRO_AA变成BRO_00状态"),
    START_CHARGING_FAILED_RECEIVE_HOST_CONFIGURATION_TIMEOUT(0x63, "充电启动失败，接收主机配置报文超时"),
    START_CHARGING_FAILED_CHARGER_NOT_READY(0x64, "充电启动失败，充电机未准备就绪,我们没有回CRO_AA，对应老国标"),
    RESERVED_2(0x65, "预留"),
    RESERVED_3(0x66, "预留"),
    RESERVED_4(0x67, "预留"),
    RESERVED_5(0x68, "预留"),
    RESERVED_6(0x69, "预留"),

    /**
     * Reasons for charging that was aborted mid-session occupy 0x6A through 0x89, with RESERVED_7
     * at 0x78.
     */
    ABNORMAL_STOP_SYSTEM_LOCK(0x6A, "充电异常中止，系统闭锁"),
    ABNORMAL_STOP_GUIDANCE_DISCONNECT(0x6B, "充电异常中止，导引断开"),
    ABNORMAL_STOP_CIRCUIT_BREAKER_TRIPPED(0x6C, "充电异常中止，断路器跳位"),
    ABNORMAL_STOP_METER_COMMUNICATION_INTERRUPTED(0x6D, "充电异常中止，电表通信中断"),
    ABNORMAL_STOP_INSUFFICIENT_BALANCE(0x6E, "充电异常中止，余额不足"),
    ABNORMAL_STOP_AC_PROTECTION_ACTION(0x6F, "充电异常中止，交流保护动作"),
    ABNORMAL_STOP_DC_PROTECTION_ACTION(0x70, "充电异常中止，直流保护动作"),
    ABNORMAL_STOP_CHARGING_MODULE_FAULT(0x71, "充电异常中止，充电模块故障"),
    ABNORMAL_STOP_EMERGENCY_STOP(0x72, "充电异常中止，急停开入"),
    ABNORMAL_STOP_SURGE_ARRESTER_EXCEPTION(0x73, "充电异常中止，防雷器异常"),
    ABNORMAL_STOP_TEMPERATURE_EXCEPTION(0x74, "充电异常中止，温度异常"),
    ABNORMAL_STOP_OUTPUT_EXCEPTION(0x75, "充电异常中止，输出异常"),
    ABNORMAL_STOP_NO_CURRENT(0x76, "充电异常中止，充电无流"),
    ABNORMAL_STOP_ELECTRONIC_LOCK_EXCEPTION(0x77, "充电异常中止，电子锁异常"),
    RESERVED_7(0x78, "预留"),
    ABNORMAL_STOP_TOTAL_CHARGING_VOLTAGE_EXCEPTION(0x79, "充电异常中止，总充电电压异常"),
    ABNORMAL_STOP_TOTAL_CHARGING_CURRENT_EXCEPTION(0x7A, "充电异常中止，总充电电流异常"),
    ABNORMAL_STOP_SINGLE_CELL_VOLTAGE_EXCEPTION(0x7B, "充电异常中止，单体充电电压异常"),
    ABNORMAL_STOP_BATTERY_OVER_TEMPERATURE(0x7C, "充电异常中止，电池组过温"),
    ABNORMAL_STOP_HIGHEST_SINGLE_CELL_VOLTAGE_EXCEPTION(0x7D, "充电异常中止，最高单体充电电压异常"),
    ABNORMAL_STOP_HIGHEST_BATTERY_OVER_TEMPERATURE(0x7E, "充电异常中止，最高电池组过温"),
    ABNORMAL_STOP_BMV_SINGLE_CELL_VOLTAGE_EXCEPTION(0x7F, "充电异常中止，BMV单体充电电压异常"),
    ABNORMAL_STOP_BMT_BATTERY_OVER_TEMPERATURE(0x80, "充电异常中止，BMT电池组过温"),
    ABNORMAL_STOP_BATTERY_STATUS_EXCEPTION(0x81, "充电异常中止，电池状态异常停止充电"),
    ABNORMAL_STOP_VEHICLE_SEND_MESSAGE_PROHIBIT_CHARGING(0x82, "充电异常中止，车辆发报文禁止充电"),
    ABNORMAL_STOP_CHARGING_PILE_POWER_FAILURE(0x83, "充电异常中止，充电桩断电"),
    ABNORMAL_STOP_RECEIVE_BATTERY_CHARGING_TOTAL_STATUS_TIMEOUT(0x84, "充电异常中止，接收电池充电总状态报文超时"),
    ABNORMAL_STOP_RECEIVE_BATTERY_CHARGING_DEMAND_TIMEOUT(0x85, "充电异常中止，接收电池充电要求报文超时"),
    ABNORMAL_STOP_RECEIVE_BATTERY_STATUS_INFORMATION_TIMEOUT(0x86, "充电异常中止，接收电池状态信息报文超时"),
    ABNORMAL_STOP_RECEIVE_BMS_STOP_CHARGING_TIMEOUT(0x87, "充电异常中止，接收BMS中止充电报文超时"),
    ABNORMAL_STOP_RECEIVE_BMS_CHARGING_STATISTICS_TIMEOUT(0x88, "充电异常中止，接收BMS充电统计报文超时"),
    ABNORMAL_STOP_RECEIVE_OPPOSITE_SIDE_CCS_TIMEOUT(0x89, "充电异常中止，接收对侧CCS报文超时"),
    RESERVED_8(0x8A, "预留"),
    RESERVED_9(0x8B, "预留"),
    RESERVED_10(0x8C, "预留"),
    RESERVED_11(0x8D, "预留"),
    RESERVED_12(0x8E, "预留"),
    RESERVED_13(0x8F, "预留"),

    /**
     * 0x90 is the last code of the third range. The semicolon closes the constant list before the
     * fields.
     */
    UNKNOWN_REASON_STOP(0x90,   "未知原因停止");

    /**
     * The code is held as a boxed Integer. The lookup unboxes it rather than comparing references,
     * since two equal Integer objects outside the small cache range need not be the same object.
     */
    private Integer code;
    private String desc;

    /**
     * Each constant is built once with its code and description, and nothing here checks either
     * value.
     */
    StopReasonEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Walks values() in declaration order and returns the first constant whose code equals the
     * argument numerically. For example, 0x03F0 (1008) yields WAIT_S2_TIMEOUT_V2, while 0x03
     * yields WAIT_S2_TIMEOUT. A code in no range, such as 0x1A (26), falls through to null. A null
     * argument throws NullPointerException at the first comparison.
     */
    public static StopReasonEnum getStopReasonEnum(Integer integer) {
        for (StopReasonEnum stopReasonEnum : StopReasonEnum.values()) {
            // Both sides are unboxed, so the match is by numeric value. A constant whose code has
            // been set to null throws here when the scan reaches it.
            if (stopReasonEnum.getCode().intValue() == integer.intValue()) {
                return stopReasonEnum;
            }
        }
        // Callers must check for null, because an unrecognised code is not mapped to
        // UNKNOWN_REASON_STOP.
        return null;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Enum constants are single shared instances, so this changes the code for the whole process.
     * Later lookups match the new value and no longer match the old one. If the new value equals
     * another constant's code, the one declared earlier wins.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Replaces the description on the shared constant, so every later getDesc call on it returns
     * the new text.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }
}
