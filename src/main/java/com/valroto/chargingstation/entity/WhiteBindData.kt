package com.valroto.chargingstation.entity

import com.valroto.chargingstation.request.BaseResponse

/**
 * 类型与对应的响应
 */
data class WhiteBindData(
    var type : Int,

    var resp : BaseResponse<*>
)
