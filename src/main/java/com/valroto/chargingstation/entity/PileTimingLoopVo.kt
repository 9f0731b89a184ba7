package com.valroto.chargingstation.entity

/**
 * Data class equality and hashCode cover every var field, so mutating one breaks lookups in hashed
 * collections.
 */
data class PileTimingLoopVo(
    var bizId: String,  //业务流水
    var endHour: String, //结束小时
    var endMin: String,  //结束的分钟
    var mondayStart: Int,  //周一标志
    var tuesdayStart: Int,  //周二标志
    var wednesdayStart: Int,  //周三标志
    var thursdayStart: Int,  //周四标志
    var fridayStart: Int,  //周五标志
    var saturdayStart: Int,  //周六标志
    var sundayStart: Int, //周日标志
    var startFlag: Int,  //开始标志
    var startHour: String,  //开始小时
    var startMin: String,  //开始分钟
    var timerID: String
)
