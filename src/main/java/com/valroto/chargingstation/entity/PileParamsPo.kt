/*
 * Holds one charging pile's parameter settings as a Kotlin data class, which derives equals,
 * hashCode, copy and toString from every constructor property.
 */
package com.valroto.chargingstation.entity

/**
 * All properties are mutable vars; callers must pass id, chargingMode, sendFlag, delayFlag and
 * every nullable string (null allowed), while the integer flags with defaults may be omitted,
 * s2TimeoutEnableFlag and peCheckEnable defaulting to 1 and the rest to 0.
 */
data class PileParamsPo(
    var id: Int,

    var chargingMode: String,

    // 电流
    var electricCurrent: String? ,

    // pileID
    var pileID: String? ,

    // 是否需要发送
    var sendFlag: Boolean,

    // 负载平衡最大电流值
    var lbMaxCurrent: String? ,

    // 光伏联动模式
    var photovoltaicLinkageMode: String? ,

    // 比例
    var electricityMeterScale: String? ,

    // LED灯的亮度等级
    var ledLuminance: Int = 0 ,

    // 峰谷时段
    var offPeakHourFlag: Int = 0,

    // S2超时位启用标识
    var s2TimeoutEnableFlag: Int = 1,

    // PE断路检查位启用
    var peCheckEnable: Int = 1,

    // 延迟启动标识
    var delayFlag: Int,

    // 单三相自动切换功能位启用：0/1-关闭/开启
    var singleThreePhaseAutomaticSwitchingEnable: Int = 0,

    // 光伏联动参数
    var photovoltaicLinkageParam: String? ,

    var rippleControlBox: Int = 0

)
