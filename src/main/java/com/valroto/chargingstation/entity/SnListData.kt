/*
 * Mutable data class pairing a pileId with a name, both non-null strings.
 */
package com.valroto.chargingstation.entity

data class SnListData(var pileId:String,var name:String)
