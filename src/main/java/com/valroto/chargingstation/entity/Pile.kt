package com.valroto.chargingstation.entity

/**
 * @Description: 桩的枪列表数据
 */
data class Pile(
    var pileId:String,

    var pileName:String ,

    // 0-未知，1-充电桩已带电能表， 2-充电桩未带电能表
    var electricityMeterFlag:Int,

    var runningCurrent:Double,

    var gunIdList:List<String>,

    // 1 在线 0离线
    var state: Int = -1,
)
