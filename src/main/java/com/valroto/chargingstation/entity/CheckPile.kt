/*
 * Pair of pile capability flags, compared by value as a data class.
 */
package com.valroto.chargingstation.entity

data class CheckPile(
    val v2Flag: Boolean,//true,v1,false,v2
    val offPeakHour: Boolean//true,有谷电,false,最高版本
)
