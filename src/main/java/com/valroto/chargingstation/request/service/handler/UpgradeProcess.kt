/*
 * Parses a subpackage request and posts it to the shared upgrade callback, where observers tell it
 * from the other upgrade messages by its type.
 */
package com.valroto.chargingstation.request.service.handler

import com.alibaba.fastjson2.JSON
import com.valroto.chargingstation.ble.BleUtils
import com.mt.iot.model.up.SubpackageRequestToPlatform

class UpgradeProcess : CommonMsg() {
    override fun handler(msg: String) {
        BleUtils.wsUpgradeCallBack.postValue(
            JSON.parseObject(
                msg,
                SubpackageRequestToPlatform::class.java
            )
        )
    }
}
