/*
 * Implemented by handlers that take in decoded BizBaseData and may throw InterruptedException.
 */
package com.valroto.chargingstation.ext

import com.mt.iot.model.base.BizBaseData

interface IDataObjectParse {
    @Throws(InterruptedException::class)
    fun decode(data: BizBaseData)
}
