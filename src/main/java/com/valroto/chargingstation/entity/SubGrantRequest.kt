package com.valroto.chargingstation.entity

// 关联sub的授权
data class SubGrantRequest(
    val email : String?
)
