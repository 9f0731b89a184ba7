/*
 * Mutable data class holding two strings and three ints, with generated equality and copy.
 */
package com.valroto.chargingstation.entity

data class SetMsg(var bizId:Int,var pileId:String,var item:String,var ret:Int,var reason:Int)
