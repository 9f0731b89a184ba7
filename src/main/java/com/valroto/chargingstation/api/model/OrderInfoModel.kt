/*
 * Holds one charging order's record: identifiers, pile and charger, start and end times, charged
 * energy and stop reason.
 */
package com.valroto.chargingstation.api.model

data class OrderInfoModel(
    var orderID: String,
    var orderCode: String,
    var pileName: String,
    var chargerSN: String,
    var beginTime: Long,
    var endTime: Long,
    var duration: Int, // 设备充电时间
    var energyPower: Double, // 用户总充电量
    var stopReason: String,
    var totalEnergyPower: Double // 总充电量
)
