/*
 * Pairs optional loop and single timer entries with one timer and pile ID.
 */
package com.valroto.chargingstation.entity

data class PileTimingParamVo(
    var loopData: List<PileTimingLoopVo>?,
    var singleData: PileTimingSingleVo?,
    var timerID: String,
    var pileId: String

)
