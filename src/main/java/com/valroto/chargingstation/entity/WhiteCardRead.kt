/*
 * Ties a config id and pile id to one card read, and every field accepts null.
 */
package com.valroto.chargingstation.entity

data class WhiteCardRead(
    var configId: String?,
    var pileId: String?,
    var status: Int?, // 状态
    var cardReadSchedule: Int?,// 读卡进度
    var cardCode: String?, // 卡号
)
