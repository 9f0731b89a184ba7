package com.valroto.chargingstation.entity

//添加桩到设备
data class EditPile(
    var operateType: Int, //操作类型 1新增，2删除
    var groupId: String, //群组编号
    var pileIdList: ArrayList<String>, //桩编号可以是一个，也可以是多个
)
