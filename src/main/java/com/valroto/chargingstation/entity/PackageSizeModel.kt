/*
 * Carries only a nullable pile id, with the equality and copy behaviour of a data class.
 */
package com.valroto.chargingstation.entity

data class PackageSizeModel(var pileId:String?)
