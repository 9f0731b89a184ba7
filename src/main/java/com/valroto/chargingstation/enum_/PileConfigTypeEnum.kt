/*
 * Pile configuration parameters, each pairing a setting key with a Chinese display label. Keys mix
 * camelCase and upper snake case, so use them exactly as declared.
 */
package com.valroto.chargingstation.enum_

import androidx.annotation.Keep

@Keep
enum class PileConfigTypeEnum(var key: String, var value: String) {
    ELECTRIC_CURRENT("electricCurrent", "最大电流"),
    CHARGING_MODE("chargingMode", "充电模式"),
    LEAKAGE_LIMIT("leakageLimit", "漏电流告警门限(mA)"),
    LB_MAX_CURRENT("lbMaxCurrent", "负载均衡最大电流(10-300A)"),
    PHOTOVOLTAIC_LINKAGE_MODE("photovoltaicLinkageMode", "光伏联动模式"),
    ELECTRICITY_METER_SCALE("electricityMeterScale", "电表变比"),
    LED_LUMINANCE("ledLuminance", "led亮度"),
    s2TimeoutEnableFlag("s2TimeoutEnableFlag", "S2超时"),
    PE_CHECK_ENABLE("PE_CHECK_ENABLE", "PE检查"),
    OFF_PEAK_HOUR_DELAY_ENABLE("OFF_PEAK_HOUR_DELAY_ENABLE", "充电延时使能"),
    /**
     * The label says this value packs two bytes: byte 0 is the maximum actions allowed within one
     * hour, byte 1 the minimum interval between actions.
     */
    PHOTOVOLTAIC_LINKAGE_PARAM("PHOTOVOLTAIC_LINKAGE_PARAM", "光伏联动切换参数设置 Byte0:1小时内允许动作的最大次数,Byte1:动作的最小间隔"),
    SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING("SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING", "单三相自动切换使能"),
    RIPPLE_CONTROL_BOX("RIPPLE_CONTROL_BOX", "ripple control box使能   0 关闭 1开启，默认关闭"),
    SINGLE_THREE_PHASE_HARDWARE_CHECK("SINGLE_THREE_PHASE_HARDWARE_CHECK", "单三相切换硬件检测"),
}
