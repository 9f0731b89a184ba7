/*
 * Parses a run-data message with Gson and hands it to a new ChargerRunDataResp to decode; a null
 * parse result is dropped.
 */
package com.valroto.chargingstation.request.service.handler

import com.blankj.utilcode.util.GsonUtils
import com.valroto.chargingstation.entity.resp.ChargerRunDataResp
import com.mt.iot.model.up.RunDataToPlatform

class DelayResidueTime : CommonMsg() {
    override fun handler(msg: String) {
        val dp = GsonUtils.fromJson(msg, RunDataToPlatform::class.java) ?: return
        ChargerRunDataResp().decode(dp)
    }
}
