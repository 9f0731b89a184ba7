/*
 * RuntimeException carrying a numeric errno and a msg; errno stays 0 when built from the message
 * alone.
 */
package com.valroto.chargingstation.request

class ApiException : RuntimeException {
    var errno: Int = 0
    var msg: String = ""
    constructor(code: Int,detailMessage: String): super(detailMessage){
        msg = "" + detailMessage
        errno = code
    }
    constructor(detailMessage: String):super(detailMessage){
        msg = detailMessage
    }

    companion object {
        /**
         * 用户不存在
         */
        const val USER_NOT_EXIST = 10002
    }
}
