/*
 * Holds one scheduled charging timer for a pile: a start and end time, a per-weekday switch, the
 * timer slot and mode, and flags for resending after a network change and for the kind of change.
 */
package com.valroto.chargingstation.entity

/**
 * Hours and minutes are strings while weekday switches are Int, so callers convert them; as a data
 * class, equals() and copy() cover every field.
 */
data class PileTimingParamPo(
    /*
     *预约充电方式灵枫:0为单次充电，1与集团联调使用，2为循环充电 3为集团2N单次通道使用
     * */
    var appointmentMode: String,
    var bizId: String?,
    /*
    *预约定时器id：灵枫为1~8,集团为1~31,集团2N为32~33
    * setTimerID: 0~33
    * */
    var timerID: String,
    var startHour: String,
    var startMin: String,
    var endHour: String,
    var endMin: String,
    var mondayStart: Int,//1为开启0为关闭
    var tuesdayStart: Int,//1为开启0为关闭
    var wednesdayStart: Int,//1为开启0为关闭
    var thursdayStart: Int,//1为开启0为关闭
    var fridayStart: Int,//1为开启0为关闭
    var saturdayStart: Int,//1为开启0为关闭
    var sundayStart: Int,//1为开启0为关闭
    /*
    * 管理设备id
    * */
    var pileId: String?,
    /*
    * 开始控制编号，灵宝没有效果，下发命令中int_1字段的值
    * */
    var startFlag: Int,
    /*
    * 在切换网络后是否需要重新下发
    * */
    var sendFlag:Boolean,
    /*
    * 灵宝使用的gunId
    * */
    var gunId:String?,

    var orderCode:String?,
    /*
    * 1:add 2:update 3:delete
    * */
    var updateType:Int?
)
