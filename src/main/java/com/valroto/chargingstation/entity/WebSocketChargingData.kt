package com.valroto.chargingstation.entity

/**
 * Every field is non-null with no default; changing a var also changes equals and hashCode.
 */
data class WebSocketChargingData(

    var gunId: String, // 枪代号

    var avoltage: Double, // A电压

    var bvoltage: Double, // B电压

    var cvoltage: Double, // C电压

    var acurrent: Double, // A电流

    var bcurrent: Double, // B电流

    var ccurrent: Double, // C电流

    var chargePower: Double,

    var chargeTime: Int, // 充电时长

    var temperature: Double, // 枪温度

    var chargeElectricity: Double, // 已使用电量

    var time: Long, // 时间戳

    var orderCode: String // 订单编号
)
