/*
 * Sync form of a whitelist entry, where sendFlag is nullable and has no default.
 */
package com.valroto.chargingstation.entity

data class WhiteCardRequestSync(
    var whitelistID: String?,
    //桩id
    var chargerID: String?,

    //卡号
    var cardNo: String?,

    //昵称
    var nickName: String?,

    //下发状态
    var sendFlag: Boolean?
)
