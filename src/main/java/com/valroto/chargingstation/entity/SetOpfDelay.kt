/*
 * Mutable data class pairing two non-null strings with an integer delayFlag.
 */
package com.valroto.chargingstation.entity

data class SetOpfDelay(var pileId:String,var configId:String,var delayFlag:Int)
