package com.valroto.chargingstation.entity

/**
 * bizId is the only nullable field; pileId, ret, reason and attach must all be given.
 */
data class UpgradeResult(
    val bizId: String?,
    var pileId: String,// 充电桩ID
    var ret: Int, // 升级结果
    var reason: Int,// 失败原因
    var attach: String // 失败说明
)
