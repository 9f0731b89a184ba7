/*
 * Unwraps BaseResponse payloads, throwing ApiException unless the code is 200 and the data is
 * present.
 */
package com.valroto.chargingstation.request

private fun <T> BaseResponse<T>?.check(): BaseResponse<T> {
    if (this == null) throw IllegalArgumentException("返回对象为空")
    if (!isSuccessful()) {
        throw ApiException(errorCode, msg)
    }
    return this
}

/**
 * A code-200 reply with null data fails isSuccessful, so check throws ApiException(200, msg).
 */
val <T> BaseResponse<T>.data: T
    get() = (if (isSuccessful()) this else check()).getData()!!

fun BaseResponse<*>?.isSuccessful() = this != null && errorCode == 200 && getData() != null

fun BaseResponse<*>?.isActionSuccessful() = this != null && errorCode == 200
