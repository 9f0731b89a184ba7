package com.valroto.chargingstation.entity

// main端 主动 移除 sub的权限 授权
data class SubRemoveRequest(
    var rid : String?,
    var email : String?
)
