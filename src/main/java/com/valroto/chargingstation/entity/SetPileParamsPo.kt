/*
 * Mutable record of one configuration entry, where only pileId and configValue may be null.
 */
package com.valroto.chargingstation.entity

data class SetPileParamsPo(
        var id:Int,
        var pileId:String?,
        var sendFlag:Boolean,
        var configType:String,
        var configValue:String?
)
