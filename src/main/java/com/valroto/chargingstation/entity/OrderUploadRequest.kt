/*
 * Mutable upload payload for one charge order; every field has a default, so an empty request
 * needs no arguments.
 */
package com.valroto.chargingstation.entity

import androidx.annotation.Keep

@Keep
class OrderUploadRequest {
    var orderNo : String? = null
    var pileID : String? = null
    var gunID : String? = null
    var cardNo : String? = null
    var cvsChargeMode : Boolean = false
    var stopReason : String? = null
    var mode : Int = 0
    var energyPower : Double = 0.0
    var cvsStopReason : Boolean = false
    var beginTime : Long? = null
    var endTime : Long? = null
    var duration : Int = 0
    var protocolType : String? = null
}
