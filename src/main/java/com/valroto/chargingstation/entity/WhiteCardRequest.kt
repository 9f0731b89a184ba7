/*
 * Mutable whitelist card record in which every field is nullable except sendFlag, which defaults
 * to false.
 */
package com.valroto.chargingstation.entity

class WhiteCardRequest {
    //白名单id
    var confId: Int? = null

    //卡id
    var cardId: String? = null
    //桩id
    var pileId: String? = null

    //卡号
    var cardNo: String? = null

    //昵称
    var nickName: String? = null

    //下发状态
    var sendFlag: Boolean = false

    /**
     * The no-argument form leaves every id and text field null and sendFlag false, so callers set
     * fields afterwards.
     */
    constructor()

    /**
     * Copies all six arguments straight into the properties, nulls included, with no checks.
     */
    constructor(
        confId: Int?,
        cardId: String?,
        pileId: String?,
        cardNo: String?,
        nickName: String?,
        sendFlag: Boolean
    ) {
        this.confId = confId
        this.cardId = cardId
        this.pileId = pileId
        this.cardNo = cardNo
        this.nickName = nickName
        this.sendFlag = sendFlag
    }
}
