/*
 * Pairs a nullable pile id with an upgrade package size, which is 239 when the caller omits it.
 */
package com.valroto.chargingstation.entity

data class PackageSizeModelVo(var pileId:String?,var upgradePackageSize:Int = 239)
