/*
 * Parses a remote event trigger message and posts it to the upgrade callback, where observers
 * receive it alongside the other upgrade messages.
 */
package com.valroto.chargingstation.request.service.handler

import com.alibaba.fastjson2.JSON
import com.valroto.chargingstation.ble.BleUtils
import com.mt.iot.model.up.RemoteEventTriggerToPlatform

class CancelUpgrade : CommonMsg() {
    override fun handler(msg: String) {
        val parseObject =
            JSON.parseObject(msg, RemoteEventTriggerToPlatform::class.java)
        BleUtils.wsUpgradeCallBack.postValue(parseObject)
    }
}
