/*
 * Parses a timed-charge setting reply with fastjson2 and posts it to the invite charge set
 * callback; a null parse result posts nothing.
 */
package com.valroto.chargingstation.request.service.handler

import com.alibaba.fastjson2.JSON
import com.valroto.chargingstation.ble.BleUtils
import com.mt.iot.model.up.TimedChargeSetToPlatform

class TimedCharge : CommonMsg() {
    override fun handler(msg: String) {
        val dp = JSON.parseObject(
            msg, TimedChargeSetToPlatform::class.java
        ) ?: return
        BleUtils.wmDataPackInviteChargeSetRespCallBack.postValue(dp)
    }
}
